/*
 * Binds a tooltip row layout made of an icon, a label and a value text view, and exposes each as a
 * final field once bind has found all three under the root. The inflate method builds the layout
 * against the given parent and forwards its root to bind, which throws if any of the three
 * children is missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipBeaconPortDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TooltipLabelTextView label;

  @NonNull
  public final AppCompatTextView value;

  private LayTooltipBeaconPortDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TooltipLabelTextView label,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipBeaconPortDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is required here, unlike the one-argument inflate in the battery usage and break
    // pressure bindings; it supplies layout params, and the root is only added to it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.Ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipBeaconPortDetailItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id keeps the last id tried, so after a break the error names the child that was not found,
    // for example R.id.gd0 when the icon exists but the label does not.
    missingId: {
      id = R.id.ef;
      // A child with this id but a class other than AppCompatImageView fails the implicit cast
      // with ClassCastException rather than the null check.
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.gd0;
      TooltipLabelTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ld0;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class fails here with
      // ClassCastException.
      return new LayTooltipBeaconPortDetailItemBinding((ConstraintLayout) rootView, iconView, label,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
