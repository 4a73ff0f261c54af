/*
 * Wraps a layout whose ConstraintLayout root holds a CardView, an icon and a TooltipLabelTextView
 * label. Its single inflate overload takes a parent and an attach flag and then calls bind. bind
 * finds the three children in order and throws a NullPointerException with the resource name of
 * the first one missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TooltipLabelTextView labelView;

  private LayTooltipOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView iconView,
      @NonNull TooltipLabelTextView labelView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only derives LayoutParams from parent and returns the
    // layout root. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.qd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipOptionItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.a4;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // R.id.Vi is also the icon ID in LayTooltipOptionMenuItemBinding; each binding searches only
      // its own root.
      id = R.id.Vi;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.Pb0;
      TooltipLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, whereas LayTooltipOptionMenuItemBinding, which
      // shares R.id.Vi for its icon, expects a CardView root.
      return new LayTooltipOptionItemBinding((ConstraintLayout) rootView, cardView, iconView,
          labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
