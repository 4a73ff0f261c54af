/*
 * Gives typed access to a two-view row layout, an icon and a text, built either by inflate or by
 * bind on an existing tree. bind resolves both children before the constructor runs, so a binding
 * exists only when both were found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayParkingViolationObjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView violationIcon;

  @NonNull
  public final AppCompatTextView violationText;

  private LayParkingViolationObjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView violationIcon, @NonNull AppCompatTextView violationText) {
    this.rootView = rootView;
    this.violationIcon = violationIcon;
    this.violationText = violationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parent only supplies layout params to the inflater, and it must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static LayParkingViolationObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Da, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Yi;
      AppCompatImageView violationIcon = ViewBindings.findChildViewById(rootView, id);
      if (violationIcon == null) {
        break missingId;
      }

      // The parking object item binding uses this same ID for its subtitle. The two do not clash,
      // because each bind searches only beneath its own root.
      id = R.id.gb0;
      AppCompatTextView violationText = ViewBindings.findChildViewById(rootView, id);
      if (violationText == null) {
        break missingId;
      }

      return new LayParkingViolationObjectItemBinding((LinearLayout) rootView, violationIcon,
          violationText);
    }
    // id still holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
