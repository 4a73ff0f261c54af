/*
 * Binds a layout whose root is itself a CardView holding an icon and a TooltipLabelTextView label.
 * It exposes both as fields and the card through getRoot. Inflation goes through the single
 * three-argument inflate into bind, which throws a NullPointerException naming the first child ID
 * not found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipOptionMenuItemBinding implements ViewBinding {
  /**
   * The card is the root here, so there is no separate cardView field and callers reach the card
   * through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TooltipLabelTextView labelView;

  private LayTooltipOptionMenuItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView iconView, @NonNull TooltipLabelTextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipOptionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the inflated layout, never parent, because attachToRoot is false.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipOptionMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.Vi;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.I60;
      TooltipLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The cast to CardView runs after both lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LayTooltipOptionMenuItemBinding((CardView) rootView, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
