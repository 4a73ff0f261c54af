/*
 * Binds a tooltip layout with four ConstraintLayout groups, five icons, four label views, six
 * value text views and a divider, and exposes all twenty children as final fields. Both inflate
 * methods end in bind, which searches the root for each child in a fixed order and builds the
 * binding only when all twenty are present. The first missing child stops the search and its
 * resource name goes into a NullPointerException, so a caller never receives a partly filled
 * binding. Several ids here, such as Ke, LW, MW, xd0 and Pj0, are also looked up by the break
 * pressure widget binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipBreakPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group only references other children by id, and setting its visibility sets the visibility
   * of those referenced views, so one field can show or hide a whole set of rows.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final Group fourthGroup;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final AppCompatTextView fourthValue;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final AppCompatTextView fifthValue;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  @NonNull
  public final TooltipLabelTextView fourthLabel;

  @NonNull
  public final AppCompatTextView sixthValue;

  /**
   * Typed as plain View, so any class of child with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Parameters follow the order in which bind finds the views, and each argument is stored
   * unchanged.
   */
  private LayTooltipBreakPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Group thirdGroup,
      @NonNull Group fourthGroup, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull AppCompatImageView fourthIcon, @NonNull AppCompatImageView fifthIcon,
      @NonNull TooltipLabelTextView firstLabel, @NonNull AppCompatTextView firstValue,
      @NonNull AppCompatTextView secondValue, @NonNull AppCompatTextView thirdValue,
      @NonNull AppCompatTextView fourthValue, @NonNull TooltipLabelTextView secondLabel,
      @NonNull AppCompatTextView fifthValue, @NonNull TooltipLabelTextView thirdLabel,
      @NonNull TooltipLabelTextView fourthLabel, @NonNull AppCompatTextView sixthValue,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.fourthGroup = fourthGroup;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.secondLabel = secondLabel;
    this.fifthValue = fifthValue;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.sixthValue = sixthValue;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipBreakPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipBreakPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root instead of parent, which bind
    // needs; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.Kc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipBreakPressureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id lives outside the labeled block so that its value after a break is the id of the child
    // that was not found.
    missingId: {
      // The four groups are looked up first, so a layout missing any of them fails before the
      // icons are checked.
      id = R.id.ca;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.Jb;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.oc;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.yc;
      Group fourthGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthGroup == null) {
        break missingId;
      }

      // The five icons come next; Ke is the same icon id the battery usage and break pressure
      // widget bindings look up.
      id = R.id.Ke;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.Mf;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.rh;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.Fj;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.Yl;
      AppCompatImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      // Label and value lookups now alternate; the LW and MW pair is the first label with its
      // value.
      id = R.id.LW;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.MW;
      // The assignment casts the result to AppCompatTextView, so a child with this id but another
      // class throws ClassCastException rather than breaking out.
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.wd0;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.xd0;
      AppCompatTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.yd0;
      AppCompatTextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.Ef0;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.Ff0;
      AppCompatTextView fifthValue = ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.Yo0;
      TooltipLabelTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.Zo0;
      AppCompatTextView sixthValue = ViewBindings.findChildViewById(rootView, id);
      if (sixthValue == null) {
        break missingId;
      }

      // The divider is checked last, so its absence is reported only when all nineteen other
      // children exist.
      id = R.id.Dt0;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root cast then requires a
      // ConstraintLayout.
      return new LayTooltipBreakPressureBinding((ConstraintLayout) rootView, firstGroup, secondGroup,
          thirdGroup, fourthGroup, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon,
          firstLabel, firstValue, secondValue, thirdValue, fourthValue, secondLabel, fifthValue,
          thirdLabel, fourthLabel, sixthValue, dividerView);
    }
    // For example, if every group and icon is found but R.id.LW is absent, id equals R.id.LW here
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
