/*
 * Wraps a tooltip layout inflated from R.layout.sd and gives typed access to fourteen required
 * child views. inflate builds the view tree and passes its root to bind. bind looks up each child
 * by id in a fixed order, wraps the ten-seat and twenty-seat children in their own nested
 * bindings, and stores everything in final fields. The result is all or nothing: the first child
 * that is not found ends bind with a NullPointerException naming that id. A returned binding
 * therefore never holds a null field.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Instances come only from bind, because the constructor is private, and all fields are final, so
 * one binding keeps pointing at the same views for its lifetime.
 */
public final class LayTooltipPassengerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout passengerLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  /**
   * Holds a nested binding built in bind from the child with id mQ, not that child as a plain
   * View.
   */
  @NonNull
  public final IcWidgetPassengerTenSeatBinding tenSeatWidget;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  @NonNull
  public final TooltipLabelTextView fourthLabel;

  @NonNull
  public final TooltipLabelTextView fifthLabel;

  @NonNull
  public final IcWidgetPassengerTwentySeatBinding twentySeatWidget;

  @NonNull
  public final View footerView;

  /**
   * Only stores references; every lookup and null check has already happened in bind before this
   * runs.
   */
  private LayTooltipPassengerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout passengerLayout, @NonNull View separatorView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull IcWidgetPassengerTenSeatBinding tenSeatWidget,
      @NonNull TooltipLabelTextView firstLabel, @NonNull TooltipLabelTextView secondLabel,
      @NonNull TooltipLabelTextView thirdLabel, @NonNull TooltipLabelTextView fourthLabel,
      @NonNull TooltipLabelTextView fifthLabel,
      @NonNull IcWidgetPassengerTwentySeatBinding twentySeatWidget, @NonNull View footerView) {
    this.rootView = rootView;
    this.passengerLayout = passengerLayout;
    this.separatorView = separatorView;
    this.guideline = guideline;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.tenSeatWidget = tenSeatWidget;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.twentySeatWidget = twentySeatWidget;
    this.footerView = footerView;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout by the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and stays
   * detached.
   */
  @NonNull
  public static LayTooltipPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static LayTooltipPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets it build layout params for that parent without
    // attaching, so bind gets the layout's own root in both cases; attaching is done separately
    // just below.
    View root = inflater.inflate(R.layout.sd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in declaration order. For example, if mQ is absent, passengerLayout
   * through thirdIcon are found first, then the method stops and reports mQ, never trying the
   * later ids. rootView must be this layout's ConstraintLayout root, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static LayTooltipPassengerInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block while id still holds the failing lookup's id, so
    // the code after the block runs only on failure.
    missingId: {
      // findChildViewById searches the children of rootView, so these ids only have to be unique
      // within this layout.
      id = R.id.z5;
      ConstraintLayout passengerLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerLayout == null) {
        break missingId;
      }

      id = R.id.M6;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.aj;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.Vl;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.mQ;
      View tenSeatWidget = ViewBindings.findChildViewById(rootView, id);
      if (tenSeatWidget == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, before any
      // later id is checked.
      IcWidgetPassengerTenSeatBinding binding_tenSeatWidget = IcWidgetPassengerTenSeatBinding.bind(tenSeatWidget);

      id = R.id.ib0;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.jb0;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.wn0;
      TooltipLabelTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.xn0;
      TooltipLabelTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.vq0;
      View twentySeatWidget = ViewBindings.findChildViewById(rootView, id);
      if (twentySeatWidget == null) {
        break missingId;
      }
      // Bound the same way as the ten-seat widget, after its child is confirmed non-null.
      IcWidgetPassengerTwentySeatBinding binding_twentySeatWidget = IcWidgetPassengerTwentySeatBinding.bind(twentySeatWidget);

      id = R.id.wv0;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new LayTooltipPassengerInfoBinding((ConstraintLayout) rootView, passengerLayout,
          separatorView, guideline, firstIcon, secondIcon, thirdIcon,
          binding_tenSeatWidget, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel,
          binding_twentySeatWidget, footerView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
