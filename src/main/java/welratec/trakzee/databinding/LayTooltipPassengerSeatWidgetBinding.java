/*
 * Wraps a tooltip layout inflated from R.layout.td and exposes ten required children as final
 * fields. inflate creates the tree and hands its root to bind. bind resolves the icons, labels,
 * plain text views and separator by id, and wraps the ten-seat and twenty-seat children in their
 * own nested bindings. The first child not found ends bind with a NullPointerException naming its
 * id, so a returned binding has every field set.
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

/**
 * Built only through bind, because the constructor is private.
 */
public final class LayTooltipPassengerSeatWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * The ids mQ and vq0 are also used by the passenger-info binding, but here they are wrapped by
   * different nested binding classes that match this layout's widgets.
   */
  @NonNull
  public final LayPassengerWidgetTenSeatBinding tenSeatWidget;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  /**
   * Declared as a plain AppCompatTextView, unlike the TooltipLabelTextView labels. If the layout
   * put a different class under this id, the generic lookup in bind would fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final LayPassengerWidgetTwentySeatBinding twentySeatWidget;

  /**
   * Plain assignment of already verified references; no checks are repeated here.
   */
  private LayTooltipPassengerSeatWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull View separatorView,
      @NonNull AppCompatImageView secondIcon,
      @NonNull LayPassengerWidgetTenSeatBinding tenSeatWidget,
      @NonNull TooltipLabelTextView firstLabel, @NonNull AppCompatTextView firstText,
      @NonNull TooltipLabelTextView secondLabel, @NonNull TooltipLabelTextView thirdLabel,
      @NonNull AppCompatTextView secondText,
      @NonNull LayPassengerWidgetTwentySeatBinding twentySeatWidget) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.separatorView = separatorView;
    this.secondIcon = secondIcon;
    this.tenSeatWidget = tenSeatWidget;
    this.firstLabel = firstLabel;
    this.firstText = firstText;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.secondText = secondText;
    this.twentySeatWidget = twentySeatWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipPassengerSeatWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayTooltipPassengerSeatWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, even when requested, so that attaching happens in one
    // explicit place and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.td, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in declaration order and the first miss stops the rest. For example, a missing
   * kb0 leaves firstLabel through twentySeatWidget unchecked, and the error names kb0. The root
   * must be a ConstraintLayout, or the final cast throws.
   */
  @NonNull
  public static LayTooltipPassengerSeatWidgetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.t0;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.N6;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.mQ;
      View tenSeatWidget = ViewBindings.findChildViewById(rootView, id);
      if (tenSeatWidget == null) {
        break missingId;
      }
      // A failure inside the nested bind propagates unchanged from here.
      LayPassengerWidgetTenSeatBinding binding_tenSeatWidget = LayPassengerWidgetTenSeatBinding.bind(tenSeatWidget);

      id = R.id.kb0;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.lb0;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.yn0;
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.zn0;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.vq0;
      View twentySeatWidget = ViewBindings.findChildViewById(rootView, id);
      if (twentySeatWidget == null) {
        break missingId;
      }
      LayPassengerWidgetTwentySeatBinding binding_twentySeatWidget = LayPassengerWidgetTwentySeatBinding.bind(twentySeatWidget);

      // Reached only after every lookup and both nested binds have succeeded.
      return new LayTooltipPassengerSeatWidgetBinding((ConstraintLayout) rootView, firstIcon,
          separatorView, secondIcon, binding_tenSeatWidget, firstLabel, firstText, secondLabel,
          thirdLabel, secondText, binding_twentySeatWidget);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
