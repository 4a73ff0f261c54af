/*
 * Binds a ConstraintLayout header row to typed fields for a Guideline, an image view, a plain View
 * and five text views. inflate builds the view tree from its layout and passes the root to bind.
 * bind fetches the eight children by id one after another and constructs the binding only if all
 * of them exist; otherwise it throws, naming the first missing id. The ids Ic, Pl, fp, Xn0, do0
 * and ho0 are also looked up by LayVehicleItemBinding, and this layout adds O60 and U60.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayVehicleHeaderItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final AppCompatImageView imageView;

  /**
   * Typed only as View, so a view of any class with id fp satisfies the lookup, and callers get no
   * narrower type.
   */
  public final View view;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final AppCompatTextView textView5;

  private LayVehicleHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageView, @NonNull View view,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.view = view;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it shows which of the eight children was not
    // found. For example, a missing R.id.O60 leaves id at R.id.O60 after the three earlier lookups
    // have succeeded.
    missingId: {
      id = R.id.Ic;
      // The Guideline must still exist as a descendant view, or bind fails here first.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Pl;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.fp;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.O60;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.U60;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.Xn0;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.ho0;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout requires the bound root to be one; any other type
      // throws ClassCastException after every lookup has passed.
      return new LayVehicleHeaderItemBinding((ConstraintLayout) rootView, guideline, imageView,
          view, textView1, textView2, textView3, textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayVehicleHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root rather than parent; bind
    // needs that root for its lookups and its cast.
    View root = inflater.inflate(R.layout.Ee, parent, false);
    // If this flag is true and parent is null, the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
