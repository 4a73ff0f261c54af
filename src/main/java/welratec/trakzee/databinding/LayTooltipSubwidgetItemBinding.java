/*
 * Binds the R.layout.Fd layout, rooted at a ConstraintLayout, to typed fields: a divider, two
 * constraint Groups, a guideline and five TooltipLabelTextView values. inflate creates the tree
 * from the layout and delegates to bind. bind looks up the nine children in a fixed order and
 * builds the binding only when every one is present; otherwise it throws a NullPointerException
 * carrying the name of the first missing id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipSubwidgetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupFirst and groupSecond are ConstraintLayout Group helpers; ConstraintLayout applies a
   * Group's visibility to every view the Group references.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View divider;

  @NonNull
  public final TooltipLabelTextView valueFive;

  @NonNull
  public final TooltipLabelTextView valueFour;

  @NonNull
  public final TooltipLabelTextView valueOne;

  @NonNull
  public final TooltipLabelTextView valueThree;

  @NonNull
  public final TooltipLabelTextView valueTwo;

  /**
   * Parameter order matches bind's lookup order: divider, the groups, guideline, then values. All
   * five values share one type, so swapped arguments would compile and bind the wrong views.
   */
  private LayTooltipSubwidgetItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull Guideline guideline,
      @NonNull TooltipLabelTextView valueOne, @NonNull TooltipLabelTextView valueTwo,
      @NonNull TooltipLabelTextView valueThree, @NonNull TooltipLabelTextView valueFour,
      @NonNull TooltipLabelTextView valueFive) {
    this.rootView = rootView;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.guideline = guideline;
    this.divider = divider;
    this.valueFive = valueFive;
    this.valueFour = valueFour;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipSubwidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's LayoutParams; adding the view is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Fd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipSubwidgetItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Breaking out skips the constructor call and reaches the throw; the return inside runs only
    // when all nine views were found.
    missingId: {
      id = R.id.M6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.Q9;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }
      id = R.id.Ta;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }
      id = R.id.Nc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.KR;
      TooltipLabelTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }
      id = R.id.uU;
      TooltipLabelTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }
      id = R.id.I60;
      TooltipLabelTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }
      id = R.id.dn0;
      TooltipLabelTextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }
      id = R.id.Gn0;
      TooltipLabelTextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayTooltipSubwidgetItemBinding((ConstraintLayout) rootView, divider, groupFirst,
          groupSecond, guideline, valueOne, valueTwo, valueThree, valueFour, valueFive);
    }
    // Example: if valueThree is missing, the first six lookups succeed and id is left at R.id.I60,
    // whose resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
