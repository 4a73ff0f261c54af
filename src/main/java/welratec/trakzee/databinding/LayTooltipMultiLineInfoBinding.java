/*
 * Binds a layout whose ConstraintLayout root holds an icon, a TooltipLabelTextView label and an
 * AppCompatTextView value. Either inflate overload ends in bind, which looks the three children up
 * in that order and throws a NullPointerException naming the first ID not found.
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

public final class LayTooltipMultiLineInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TooltipLabelTextView labelView;

  @NonNull
  public final AppCompatTextView valueText;

  private LayTooltipMultiLineInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull TooltipLabelTextView labelView,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelView = labelView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipMultiLineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes have no container to produce LayoutParams from, so
    // the caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipMultiLineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for that parent but returns the
    // layout's own root. If attachToParent is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.nd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipMultiLineInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // R.id.Ih is the same constant LayTooltipMultipleInfoItemBinding uses for iconSecond; each
    // search is limited to the given root, so the two layouts do not interfere.
    missingId: {
      id = R.id.Ih;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Da0;
      TooltipLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.Ea0;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new LayTooltipMultiLineInfoBinding((ConstraintLayout) rootView, iconImage, labelView,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
