/*
 * Binds a ConstraintLayout row with an icon, a LinearLayout range container, two dividers and
 * three text views: min, value and max. inflate inflates the row and delegates to bind. bind
 * resolves the seven children in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing ID, so the public fields are
 * never null on a returned binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayObdRangeParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A LinearLayout container found by its own id; its children are not bound separately through
   * it.
   */
  @NonNull
  public final LinearLayout rangeLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView minText;

  @NonNull
  public final CustomTextView valueText;

  @NonNull
  public final AppCompatTextView maxText;

  /**
   * A second, separate divider with its own id, distinct from divider above.
   */
  @NonNull
  public final View bottomDivider;

  private LayObdRangeParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout rangeLayout,
      @NonNull View divider, @NonNull AppCompatTextView minText, @NonNull CustomTextView valueText,
      @NonNull AppCompatTextView maxText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.rangeLayout = rangeLayout;
    this.divider = divider;
    this.minText = minText;
    this.valueText = valueText;
    this.maxText = maxText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObdRangeParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when attachToParent is true,
    // and that path calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObdRangeParameterBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit. A missing view breaks out with id left on its ID, so, for
    // example, a missing max text reports that ID even though the four lookups before it
    // succeeded.
    missingId: {
      id = R.id.Ie;
      // findChildViewById searches below the root, not the root itself, so each of these IDs must
      // belong to a descendant.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Rn;
      LinearLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeLayout == null) {
        break missingId;
      }

      id = R.id.gp;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rc0;
      AppCompatTextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.de0;
      CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.fe0;
      AppCompatTextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.yv0;
      // Like divider, this is typed as a plain View, so the class of the view under this id is not
      // constrained.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed.
      return new LayObdRangeParameterBinding((ConstraintLayout) rootView, iconImage, rangeLayout,
          divider, minText, valueText, maxText, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
