/*
 * Binds a tooltip layout of two plain views, two icons, four label views and six value text views,
 * and exposes the fourteen children as final fields. Inflation through either inflate method ends
 * in bind, which finds each child by id in a fixed order and only then calls the private
 * constructor. Compared with the break pressure tooltip binding it reuses the same four label ids
 * and five of its six value ids, reads cd0 in place of wd0, keeps only the Ke icon plus Ih, and
 * has the views N6 and O6 instead of groups and a divider.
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

public final class LayTooltipBreakPressureWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts a child of any class with id N6.
   */
  @NonNull
  public final View firstView;

  /**
   * O6 is the same id the battery usage widget binding stores as its overlay view.
   */
  @NonNull
  public final View secondView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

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
   * Stores the views in the order bind finds them; there are no checks because bind has already
   * rejected null.
   */
  private LayTooltipBreakPressureWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstView, @NonNull View secondView, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull TooltipLabelTextView firstLabel,
      @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView secondValue,
      @NonNull AppCompatTextView thirdValue, @NonNull AppCompatTextView fourthValue,
      @NonNull TooltipLabelTextView secondLabel, @NonNull AppCompatTextView fifthValue,
      @NonNull TooltipLabelTextView thirdLabel, @NonNull TooltipLabelTextView fourthLabel,
      @NonNull AppCompatTextView sixthValue) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipBreakPressureWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipBreakPressureWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.Lc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipBreakPressureWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // After a break, id holds the id of the first child not found, since each id is assigned just
    // before its lookup.
    missingId: {
      id = R.id.N6;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.O6;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.Ke;
      // Typed lookups cast the result to the field's class, so a child with the right id but a
      // different class throws ClassCastException rather than reaching the null check.
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.Ih;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.LW;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.MW;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      // cd0 is the second value here, where the break pressure tooltip binding reads wd0 at the
      // same position.
      id = R.id.cd0;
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

      // Runs only after all fourteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new LayTooltipBreakPressureWidgetBinding((ConstraintLayout) rootView, firstView,
          secondView, firstIcon, secondIcon, firstLabel, firstValue, secondValue, thirdValue,
          fourthValue, secondLabel, fifthValue, thirdLabel, fourthLabel, sixthValue);
    }
    // For example, if N6 and O6 exist but R.id.Ke does not, the block breaks at the first icon and
    // this names Ke's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
