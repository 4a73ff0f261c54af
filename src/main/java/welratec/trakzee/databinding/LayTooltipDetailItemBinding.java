/*
 * Binds a small tooltip item layout by looking up two image views, a plain View, one
 * TooltipLabelTextView and one text view under its root. Only the three-argument inflate is
 * offered, so callers always state a parent and whether to attach; inflate and bind both end in a
 * lookup that throws on the first missing child, naming its id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TooltipLabelTextView labelView1;

  @NonNull
  public final AppCompatTextView textView1;

  /**
   * Arguments follow the lookup order in bind; viewLine is typed as a bare View, so whatever
   * widget class sits under that id is accepted.
   */
  private LayTooltipDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView1,
      @NonNull View viewLine, @NonNull TooltipLabelTextView labelView1,
      @NonNull AppCompatTextView textView1) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.viewLine = viewLine;
    this.labelView1 = labelView1;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false the root comes back detached with no layout
    // params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.Nc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order Ke, Kf, fp, ip0, kp0, so when several children are missing only the
    // first of them in this order is named in the exception.
    missingId: {
      id = R.id.Ke;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Kf;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.fp;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.ip0;
      TooltipLabelTextView labelView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelView1 == null) {
        break missingId;
      }

      id = R.id.kp0;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // every child lookup succeeded.
      return new LayTooltipDetailItemBinding((ConstraintLayout) rootView, imageView, imageView1,
          viewLine, labelView1, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
