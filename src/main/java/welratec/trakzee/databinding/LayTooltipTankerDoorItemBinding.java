/*
 * Binds one lay_tooltip_tanker_door_item view tree and stores a guideline, two image views and a
 * label once bind has found all four. Its only factory besides bind is an inflate that requires a
 * parent and ends in bind, so every field is non-null and fixed after construction.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * The {@code lay_tooltip_tanker_door_item} layout.
 */
public final class LayTooltipTankerDoorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Guideline positions other children and draws nothing, but bind still fails
   * if it is missing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final TooltipLabelTextView label;

  private LayTooltipTankerDoorItemBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guideline, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull TooltipLabelTextView label) {
    this.root = root;
    this.guideline = guideline;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayTooltipTankerDoorItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tooltip_tanker_door_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipTankerDoorItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The ids are checked in the order guideline, doorIconOne, doorIconTwo, doorLabel, and the
    // first missing one stays in id for the message.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.doorIconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.doorIconTwo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      // The tanker door widget binding also looks up R.id.doorLabel; each lookup is limited to its
      // own rootView, so the two never match each other's views.
      id = R.id.doorLabel;
      TooltipLabelTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayTooltipTankerDoorItemBinding((ConstraintLayout) rootView, guideline, iconOne,
          iconTwo, label);
    }
    // Throws instead of returning null, so no binding exists with an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
