/*
 * Binds a card layout: its ConstraintLayout root plus a card, two images, three text views and a
 * divider. inflate builds R.layout.b6 and passes the root to bind. bind resolves the seven
 * children in declaration order and either returns them together or throws, naming the first id
 * that is absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayAnnouncementBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cardView;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final View divider;

  private LayAnnouncementBinding(ConstraintLayout rootView, CardView cardView,
      AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatTextView textView1,
      AppCompatTextView textView2, AppCompatTextView textView3, View divider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true, and in
   * that case parent must not be null.
   */
  public static LayAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.b6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayAnnouncementBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of checks decides which id is reported when several are missing; with both
      // R.id.qk and R.id.Dt0 absent, the error names R.id.qk because its check runs first.
      id = R.id.D6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ee;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.qk;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.oX;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.N90;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.ti0;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // R.id.Dt0 is also looked up by the area info window binding; each lookup searches only its
      // own root, so the same id in two layouts does not clash.
      id = R.id.Dt0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only after every child id has
      // been found.
      return new LayAnnouncementBinding((ConstraintLayout) rootView, cardView, imageView1, imageView2,
          textView1, textView2, textView3, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
