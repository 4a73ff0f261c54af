/*
 * Wraps one inflated tooltip layout so callers get typed, non-null references to its fifteen child
 * views instead of looking each one up themselves. Both inflate overloads end in bind, and a
 * caller holding an already inflated view can call bind directly. bind looks up every child by ID
 * in a fixed order and throws a NullPointerException naming the first ID it cannot find. When all
 * fifteen are found, it hands them to the private constructor. The resulting object only holds
 * final references and does nothing after construction.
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

public final class LayTooltipLoadWidgetV2Binding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a view of any other type throws
   * ClassCastException, and it does so only after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  /**
   * A ConstraintLayout Group draws nothing itself; a visibility set on it is applied to every view
   * it references in the layout.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Label fields use TooltipLabelTextView and value fields use AppCompatTextView; each ID must
   * stay on a view of the declared class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TooltipLabelTextView labelFirst;

  @NonNull
  public final AppCompatTextView valueFirst;

  @NonNull
  public final AppCompatTextView valueSecond;

  @NonNull
  public final TooltipLabelTextView labelSecond;

  @NonNull
  public final AppCompatTextView valueThird;

  @NonNull
  public final AppCompatTextView valueFourth;

  @NonNull
  public final TooltipLabelTextView labelThird;

  @NonNull
  public final AppCompatTextView valueFifth;

  @NonNull
  public final AppCompatTextView valueSixth;

  @NonNull
  public final AppCompatTextView valueSeventh;

  @NonNull
  public final TooltipLabelTextView labelFourth;

  /**
   * Private, so instances come only from bind, after every argument has been found. The arguments
   * are positional and several share a type, so swapping two of the same type would compile yet
   * wire the wrong view.
   */
  private LayTooltipLoadWidgetV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerFirst, @NonNull View dividerSecond, @NonNull Group infoGroup,
      @NonNull AppCompatImageView iconImage, @NonNull TooltipLabelTextView labelFirst,
      @NonNull AppCompatTextView valueFirst, @NonNull AppCompatTextView valueSecond,
      @NonNull TooltipLabelTextView labelSecond, @NonNull AppCompatTextView valueThird,
      @NonNull AppCompatTextView valueFourth, @NonNull TooltipLabelTextView labelThird,
      @NonNull AppCompatTextView valueFifth, @NonNull AppCompatTextView valueSixth,
      @NonNull AppCompatTextView valueSeventh, @NonNull TooltipLabelTextView labelFourth) {
    this.rootView = rootView;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.infoGroup = infoGroup;
    this.iconImage = iconImage;
    this.labelFirst = labelFirst;
    this.valueFirst = valueFirst;
    this.valueSecond = valueSecond;
    this.labelSecond = labelSecond;
    this.valueThird = valueThird;
    this.valueFourth = valueFourth;
    this.labelThird = labelThird;
    this.valueFifth = valueFifth;
    this.valueSixth = valueSixth;
    this.valueSeventh = valueSeventh;
    this.labelFourth = labelFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_* attributes have no container to become LayoutParams, so
   * the caller must size and attach the view itself.
   */
  @NonNull
  public static LayTooltipLoadWidgetV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipLoadWidgetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while still returning the layout's own root rather than parent. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.md, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants with ViewBindings.findChildViewById. Lookup order decides
   * which ID is reported when several are missing: if both R.id.O6 and R.id.Cb are absent, only
   * the name for O6 appears.
   */
  @NonNull
  public static LayTooltipLoadWidgetV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is declared outside the labelled block so that the ID of the failed lookup is still set
    // after the break.
    missingId: {
      id = R.id.N6;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.O6;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.Cb;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.IU;
      TooltipLabelTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.JU;
      AppCompatTextView valueFirst = ViewBindings.findChildViewById(rootView, id);
      if (valueFirst == null) {
        break missingId;
      }

      id = R.id.KU;
      AppCompatTextView valueSecond = ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }

      id = R.id.NW;
      TooltipLabelTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.OW;
      AppCompatTextView valueThird = ViewBindings.findChildViewById(rootView, id);
      if (valueThird == null) {
        break missingId;
      }

      id = R.id.PW;
      AppCompatTextView valueFourth = ViewBindings.findChildViewById(rootView, id);
      if (valueFourth == null) {
        break missingId;
      }

      id = R.id.nY;
      TooltipLabelTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.qY;
      AppCompatTextView valueFifth = ViewBindings.findChildViewById(rootView, id);
      if (valueFifth == null) {
        break missingId;
      }

      id = R.id.rY;
      AppCompatTextView valueSixth = ViewBindings.findChildViewById(rootView, id);
      if (valueSixth == null) {
        break missingId;
      }

      id = R.id.Ia0;
      AppCompatTextView valueSeventh = ViewBindings.findChildViewById(rootView, id);
      if (valueSeventh == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed.
      return new LayTooltipLoadWidgetV2Binding((ConstraintLayout) rootView, dividerFirst,
          dividerSecond, infoGroup, iconImage, labelFirst, valueFirst, valueSecond, labelSecond,
          valueThird, valueFourth, labelThird, valueFifth, valueSixth, valueSeventh, labelFourth);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message says
    // which view the layout lacks. The exception keeps the @NonNull promise of every field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
