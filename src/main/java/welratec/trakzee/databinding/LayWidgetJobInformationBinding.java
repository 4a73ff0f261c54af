/*
 * Turns an inflated job-information card layout into one object that holds typed references to its
 * child views, so callers reach each view through a final field instead of repeated id lookups.
 * Both inflate overloads lead into bind. inflate builds the tree from R.layout.nf without letting
 * the inflater attach it, attaches it to a parent only when asked, and then calls bind. bind looks
 * up every required id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Otherwise it casts the root to CardView and passes every found view, plus a nested
 * LayProgressWidgetBinding, to the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * Instances only come from bind, because the constructor is private. Every field is final, and
 * bind breaks out before construction if any lookup returns null, so a built binding never holds a
 * null view.
 */
public final class LayWidgetJobInformationBinding implements ViewBinding {
  /**
   * The card at the root of the layout; it stays private and is reached through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView jobInfoTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  /**
   * Not a view itself but the binding of an included layout, built in bind from the view found
   * under R.id.xw. The included layout's own children are reached through this object.
   */
  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  @NonNull
  public final View progressDivider;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final DashboardLabelTextView labelOne;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final DashboardLabelTextView labelTwo;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final DashboardLabelTextView labelThree;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final DashboardLabelTextView labelFour;

  @NonNull
  public final AppCompatTextView valueFour;

  @NonNull
  public final DashboardLabelTextView labelFive;

  @NonNull
  public final AppCompatTextView valueFive;

  @NonNull
  public final DashboardLabelTextView labelSix;

  @NonNull
  public final AppCompatTextView valueSix;

  @NonNull
  public final DashboardLabelTextView labelSeven;

  @NonNull
  public final AppCompatTextView valueSeven;

  /**
   * labelNine is declared between labelEight and valueEight, and the constructor parameters follow
   * the same order. The argument list at the end of bind must keep this position whenever fields
   * are added or moved.
   */
  @NonNull
  public final DashboardLabelTextView labelEight;

  @NonNull
  public final DashboardLabelTextView labelNine;

  @NonNull
  public final AppCompatTextView valueEight;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final View dividerEight;

  /**
   * Declared last and looked up last in bind; this class has no iconEight field.
   */
  @NonNull
  public final AppCompatImageView iconNine;

  /**
   * Only bind calls this, and it stores each argument without checks, relying on bind to have
   * rejected nulls. Arguments are positional and many neighbours share a type, for example the
   * View dividers in a row. Swapping two of them in the call would still compile and would wire
   * the wrong view to a field.
   */
  private LayWidgetJobInformationBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView jobInfoTitle, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull AppCompatImageView iconFive,
      @NonNull AppCompatImageView iconSix, @NonNull AppCompatImageView iconSeven,
      @NonNull LayProgressWidgetBinding progressWidget, @NonNull View progressDivider,
      @NonNull PieChart pieChart, @NonNull DashboardLabelTextView labelOne,
      @NonNull AppCompatTextView valueOne, @NonNull DashboardLabelTextView labelTwo,
      @NonNull AppCompatTextView valueTwo, @NonNull DashboardLabelTextView labelThree,
      @NonNull AppCompatTextView valueThree, @NonNull DashboardLabelTextView labelFour,
      @NonNull AppCompatTextView valueFour, @NonNull DashboardLabelTextView labelFive,
      @NonNull AppCompatTextView valueFive, @NonNull DashboardLabelTextView labelSix,
      @NonNull AppCompatTextView valueSix, @NonNull DashboardLabelTextView labelSeven,
      @NonNull AppCompatTextView valueSeven, @NonNull DashboardLabelTextView labelEight,
      @NonNull DashboardLabelTextView labelNine, @NonNull AppCompatTextView valueEight,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour, @NonNull View dividerFive, @NonNull View dividerSix,
      @NonNull View dividerSeven, @NonNull View dividerEight,
      @NonNull AppCompatImageView iconNine) {
    this.rootView = rootView;
    this.jobInfoTitle = jobInfoTitle;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.progressWidget = progressWidget;
    this.progressDivider = progressDivider;
    this.pieChart = pieChart;
    this.labelOne = labelOne;
    this.valueOne = valueOne;
    this.labelTwo = labelTwo;
    this.valueTwo = valueTwo;
    this.labelThree = labelThree;
    this.valueThree = valueThree;
    this.labelFour = labelFour;
    this.valueFour = valueFour;
    this.labelFive = labelFive;
    this.valueFive = valueFive;
    this.labelSix = labelSix;
    this.valueSix = valueSix;
    this.labelSeven = labelSeven;
    this.valueSeven = valueSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.valueEight = valueEight;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.dividerEight = dividerEight;
    this.iconNine = iconNine;
  }

  /**
   * Returns the same CardView instance that bind cast and stored, on every call.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is inflated standalone and left detached. The
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayWidgetJobInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true it is dereferenced by addView.
   */
  @NonNull
  public static LayWidgetJobInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a non-null parent only supplies layout params for
    // the root. LayoutInflater returns the parent instead of the layout root when it attaches, so
    // passing false keeps the root as the returned view; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.nf, parent, false);
    // Attaching happens before bind, so the view is already in the parent even if bind then throws
    // for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view. Every listed id must exist under it, and the root must be a
   * CardView, because the final cast otherwise throws ClassCastException.
   */
  @NonNull
  public static LayWidgetJobInformationBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after leaving the block.
    int id;
    // The labeled block lets a failed lookup jump past the return with break, leaving id set to
    // the id of that step. Only a run in which every lookup succeeds reaches the return inside the
    // block.
    missingId: {
      // Each step assigns id before its lookup, so the exception path always sees the id of the
      // step that failed. Example: if the title, both guidelines and iconOne are found but R.id.Rf
      // is absent, id still equals R.id.Rf after the block, and the message names that resource.
      id = R.id.U1;
      // findChildViewById returns null when the id is absent under rootView. The result is cast to
      // the local variable's type at this assignment, so a view of another class under this id
      // fails with ClassCastException here, not with the missing-view message.
      AppCompatTextView jobInfoTitle = ViewBindings.findChildViewById(rootView, id);
      // break stops at the first missing id, so later ids are never checked. When several are
      // missing, only the earliest in this order is reported, and reordering the steps changes
      // which one is named.
      if (jobInfoTitle == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.Zc;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.If;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.Rf;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.tg;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.Tg;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.Pi;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.Ti;
      AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.Ej;
      AppCompatImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.xw;
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      // The nested binding is built right after its null check. If LayProgressWidgetBinding.bind
      // throws, the remaining ids of this card are never looked up.
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.Ww;
      View progressDivider = ViewBindings.findChildViewById(rootView, id);
      if (progressDivider == null) {
        break missingId;
      }

      id = R.id.ay;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.YV;
      DashboardLabelTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.aW;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.DX;
      DashboardLabelTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.EX;
      AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.GZ;
      DashboardLabelTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.HZ;
      AppCompatTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.U10;
      DashboardLabelTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.V10;
      AppCompatTextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.Ua0;
      DashboardLabelTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.Va0;
      AppCompatTextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.Ib0;
      DashboardLabelTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.Jb0;
      AppCompatTextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = R.id.xf0;
      DashboardLabelTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.Df0;
      AppCompatTextView valueSeven = ViewBindings.findChildViewById(rootView, id);
      if (valueSeven == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.bl0;
      DashboardLabelTextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.cl0;
      AppCompatTextView valueEight = ViewBindings.findChildViewById(rootView, id);
      if (valueEight == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.nt0;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.vt0;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.au0;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.ku0;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.lv0;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = R.id.qv0;
      View dividerSeven = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeven == null) {
        break missingId;
      }

      id = R.id.Ov0;
      View dividerEight = ViewBindings.findChildViewById(rootView, id);
      if (dividerEight == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      // This cast is reached only after every lookup has succeeded. The argument order must match
      // the constructor's parameter list exactly.
      return new LayWidgetJobInformationBinding((CardView) rootView, jobInfoTitle, startGuideline,
          endGuideline, iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven,
          binding_progressWidget, progressDivider, pieChart, labelOne, valueOne, labelTwo, valueTwo,
          labelThree, valueThree, labelFour, valueFour, labelFive, valueFive, labelSix, valueSix,
          labelSeven, valueSeven, labelEight, labelNine, valueEight, dividerOne, dividerTwo,
          dividerThree, dividerFour, dividerFive, dividerSix, dividerSeven, dividerEight, iconNine);
    }
    // getResourceName turns the numeric id into its full resource name, made of package, type and
    // entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown at bind time, so a layout lacking any of these ids fails
    // immediately rather than leaving a null field for later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
