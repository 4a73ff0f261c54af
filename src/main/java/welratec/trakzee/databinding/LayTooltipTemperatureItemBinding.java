/*
 * Binds one lay_tooltip_temperature_item tree to two image views, two label and text pairs, and a
 * divider. The only inflate takes a required parent, which always supplies layout params, and
 * hands the view to bind, which builds the object only when all seven children are present.
 * iconTwo uses R.id.temperatureIcon, the same id the info binding uses; every lookup is confined
 * to its own rootView, so the two do not clash.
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

/**
 * The {@code lay_tooltip_temperature_item} layout.
 */
public final class LayTooltipTemperatureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from R.id.itemIcon.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final TooltipLabelTextView labelOne;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final TooltipLabelTextView labelTwo;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Typed as a plain View, so only View members such as visibility are available without a cast.
   */
  @NonNull
  public final View divider;

  private LayTooltipTemperatureItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull TooltipLabelTextView labelOne, @NonNull AppCompatTextView textOne,
      @NonNull TooltipLabelTextView labelTwo, @NonNull AppCompatTextView textTwo,
      @NonNull View divider) {
    this.root = root;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelOne = labelOne;
    this.textOne = textOne;
    this.labelTwo = labelTwo;
    this.textTwo = textTwo;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayTooltipTemperatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this item's own top view and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.lay_tooltip_temperature_item, parent, false);
    if (attachToParent) {
      // The view is added only when the caller asks; otherwise the caller decides where getRoot()
      // goes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipTemperatureItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The lookup order is itemIcon, temperatureIcon, itemLabelOne, itemTextOne, itemLabelTwo,
    // itemTextTwo, divider; if for example itemTextOne is absent, id holds that value at the
    // break.
    missingId: {
      id = R.id.itemIcon;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.temperatureIcon;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.itemLabelOne;
      TooltipLabelTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.itemTextOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.itemLabelTwo;
      TooltipLabelTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.itemTextTwo;
      // A view with this id whose class is not AppCompatTextView makes the typed assignment throw
      // ClassCastException instead of taking the missing-id path.
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the item's top view to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new LayTooltipTemperatureItemBinding((ConstraintLayout) rootView, iconOne, iconTwo,
          labelOne, textOne, labelTwo, textTwo, divider);
    }
    // Reached only through a break; getResourceName makes the failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
