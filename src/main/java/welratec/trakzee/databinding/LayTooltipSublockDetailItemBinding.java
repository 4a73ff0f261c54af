/*
 * Holds typed references to the views of the R.layout.Ed layout, whose root is a CardView. The
 * children are a top and a bottom ConstraintLayout, a guideline, three icons, seven
 * AppCompatTextView labels, six TooltipLabelTextView values and a divider. inflate builds the view
 * tree and hands it to bind. bind finds each required child by id and passes them all to the
 * private constructor, so an instance has all twenty-one fields set. A layout lacking any of these
 * ids makes bind throw a NullPointerException that names the first absent id, so no binding is
 * returned with only some fields set.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipSublockDetailItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelSeven;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View divider;

  /**
   * The six value views use the app's TooltipLabelTextView rather than AppCompatTextView; there
   * are six values against seven labels, and nothing in this class ties one to the other.
   */
  @NonNull
  public final TooltipLabelTextView valueFive;

  @NonNull
  public final TooltipLabelTextView valueFour;

  @NonNull
  public final TooltipLabelTextView valueOne;

  @NonNull
  public final TooltipLabelTextView valueSix;

  @NonNull
  public final TooltipLabelTextView valueThree;

  @NonNull
  public final TooltipLabelTextView valueTwo;

  /**
   * Arguments are positional and many share a type, so a reorder here or in bind still compiles
   * but wires the wrong view to a field. The parameter order follows bind's lookup order, not the
   * field order.
   */
  private LayTooltipSublockDetailItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout topLayout, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatTextView labelOne, @NonNull TooltipLabelTextView valueOne,
      @NonNull AppCompatTextView labelTwo, @NonNull TooltipLabelTextView valueTwo,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour,
      @NonNull AppCompatTextView labelFive, @NonNull TooltipLabelTextView valueThree,
      @NonNull TooltipLabelTextView valueFour, @NonNull AppCompatTextView labelSix,
      @NonNull TooltipLabelTextView valueFive, @NonNull AppCompatTextView labelSeven,
      @NonNull TooltipLabelTextView valueSix, @NonNull View divider) {
    this.rootView = rootView;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.guideline = guideline;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.valueFive = valueFive;
    this.valueFour = valueFour;
    this.valueOne = valueOne;
    this.valueSix = valueSix;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipSublockDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent
    // without attaching it; attaching happens separately below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.Ed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipSublockDetailItemBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path;
    // reaching the end of the block means all twenty lookups succeeded.
    missingId: {
      id = R.id.d5;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is assigned to the declared variable type, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.df;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }
      id = R.id.vg;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }
      id = R.id.wh;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }
      id = R.id.Pq;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.UT;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      id = R.id.VT;
      TooltipLabelTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }
      id = R.id.tX;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      id = R.id.vX;
      TooltipLabelTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }
      id = R.id.RZ;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }
      id = R.id.XZ;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }
      id = R.id.Q40;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }
      id = R.id.S40;
      TooltipLabelTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }
      id = R.id.xa0;
      TooltipLabelTextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }
      id = R.id.rf0;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }
      id = R.id.sf0;
      TooltipLabelTextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }
      id = R.id.xo0;
      AppCompatTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }
      id = R.id.yo0;
      TooltipLabelTextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }
      id = R.id.Lr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root throws ClassCastException
      // here.
      return new LayTooltipSublockDetailItemBinding((CardView) rootView, topLayout, guideline,
          iconOne, iconTwo, iconThree, bottomLayout, labelOne, valueOne, labelTwo, valueTwo,
          labelThree, labelFour, labelFive, valueThree, valueFour, labelSix, valueFive, labelSeven,
          valueSix, divider);
    }
    // Example: if labelThree is absent, the lookups from R.id.d5 through R.id.vX succeed, break
    // leaves id equal to R.id.RZ, and getResourceName turns that id into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
