/*
 * Binds a ConstraintLayout status item to its two text views and exposes the root again as layout.
 * inflate builds the tree and passes its root to bind. bind casts the root, then looks up the two
 * text views and throws, naming the first one missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayVehicleStatusBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes both from one cast of the root.
   */
  public final ConstraintLayout layout;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  private LayVehicleStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.layout = layout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root comes from a cast, not a lookup, because findChildViewById searches only below
      // rootView. This cast runs first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.EW;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new LayVehicleStatusBinding((ConstraintLayout) rootView, layout, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayVehicleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind gets the layout root; if attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.Ie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
