/*
 * Gives typed, non-null references to every view of one dashboard card: a CardView holding a
 * title, two guidelines, seven icons, a pie chart, an included progress layout, label and value
 * texts, and separators. Callers either inflate R.layout.Mf through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each child id in a fixed order and wraps the included progress layout in its own
 * LayProgressWidgetBinding. It then hands every reference to the private constructor. The first id
 * it cannot find aborts the whole binding with an exception, so no partly filled instance ever
 * exists.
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
 * Fixed after construction. Every field is assigned once in the constructor, and each is non-null
 * because bind never reaches the constructor while any lookup has failed.
 */
public final class LayWidgetVehicleHaltAreaBinding implements ViewBinding {
  /**
   * The inflated root itself. It is kept private and reached only through getRoot, and its
   * CardView type is enforced by the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView haltTitleText;

  /**
   * Guidelines are invisible ConstraintLayout anchors with nothing to draw. They are still
   * required, so bind fails if the layout lacks either one.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatImageView iconImage1;

  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final AppCompatImageView iconImage3;

  @NonNull
  public final AppCompatImageView iconImage4;

  @NonNull
  public final AppCompatImageView iconImage5;

  @NonNull
  public final AppCompatImageView iconImage6;

  /**
   * This field holds the binding object of the included progress layout, not a view. The layout's
   * root is found under R.id.xw, and its inner views are reached through this object.
   */
  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  @NonNull
  public final View divider;

  /**
   * Typed as the charting library's PieChart, so callers can feed it chart data directly without
   * casting.
   */
  @NonNull
  public final PieChart haltPieChart;

  @NonNull
  public final DashboardLabelTextView label1;

  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final DashboardLabelTextView label2;

  @NonNull
  public final AppCompatTextView valueText2;

  @NonNull
  public final DashboardLabelTextView label3;

  @NonNull
  public final AppCompatTextView valueText3;

  @NonNull
  public final DashboardLabelTextView label4;

  @NonNull
  public final AppCompatTextView valueText4;

  @NonNull
  public final DashboardLabelTextView label5;

  @NonNull
  public final DashboardLabelTextView label6;

  @NonNull
  public final AppCompatTextView valueText5;

  @NonNull
  public final DashboardLabelTextView label7;

  @NonNull
  public final AppCompatTextView valueText6;

  @NonNull
  public final DashboardLabelTextView label8;

  @NonNull
  public final AppCompatTextView valueText7;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final AppCompatImageView iconImage7;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself just stores the references.
   */
  private LayWidgetVehicleHaltAreaBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView haltTitleText, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull AppCompatImageView iconImage1,
      @NonNull AppCompatImageView iconImage2, @NonNull AppCompatImageView iconImage3,
      @NonNull AppCompatImageView iconImage4, @NonNull AppCompatImageView iconImage5,
      @NonNull AppCompatImageView iconImage6, @NonNull LayProgressWidgetBinding progressWidget,
      @NonNull View divider, @NonNull PieChart haltPieChart, @NonNull DashboardLabelTextView label1,
      @NonNull AppCompatTextView valueText1, @NonNull DashboardLabelTextView label2,
      @NonNull AppCompatTextView valueText2, @NonNull DashboardLabelTextView label3,
      @NonNull AppCompatTextView valueText3, @NonNull DashboardLabelTextView label4,
      @NonNull AppCompatTextView valueText4, @NonNull DashboardLabelTextView label5,
      @NonNull DashboardLabelTextView label6, @NonNull AppCompatTextView valueText5,
      @NonNull DashboardLabelTextView label7, @NonNull AppCompatTextView valueText6,
      @NonNull DashboardLabelTextView label8, @NonNull AppCompatTextView valueText7,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
      @NonNull View separator4, @NonNull View separator5, @NonNull AppCompatImageView iconImage7,
      @NonNull View separator6, @NonNull View separator7) {
    this.rootView = rootView;
    this.haltTitleText = haltTitleText;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconImage6 = iconImage6;
    this.progressWidget = progressWidget;
    this.divider = divider;
    this.haltPieChart = haltPieChart;
    this.label1 = label1;
    this.valueText1 = valueText1;
    this.label2 = label2;
    this.valueText2 = valueText2;
    this.label3 = label3;
    this.valueText3 = valueText3;
    this.label4 = label4;
    this.valueText4 = valueText4;
    this.label5 = label5;
    this.label6 = label6;
    this.valueText5 = valueText5;
    this.label7 = label7;
    this.valueText6 = valueText6;
    this.label8 = label8;
    this.valueText7 = valueText7;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.iconImage7 = iconImage7;
    this.separator6 = separator6;
    this.separator7 = separator7;
  }

  /**
   * Narrows the return type from the View that ViewBinding declares to CardView, so callers get
   * card-specific methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No-parent form. The root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static LayWidgetVehicleHaltAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetVehicleHaltAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so that the root receives layout params suited to
    // that parent. Attaching separately with addView, rather than passing true here, keeps the
    // inflater's return value the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.Mf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose descendants carry the expected ids, for example a
   * view brought in by an include tag, not only on roots made by inflate.
   */
  @NonNull
  public static LayWidgetVehicleHaltAreaBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup tried last. After a failed lookup it therefore names the
    // missing view when control reaches the exception below.
    int id;
    // This labeled block replaces a chain of nested ifs. Each failed lookup breaks out to the
    // error path, and full success returns from inside the block, so the code after the block runs
    // only on failure.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if R.id.Ic is absent,
      // haltTitleText has already been found, nothing after the left guideline is tried, and the
      // exception names R.id.Ic.
      id = R.id.U1;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with the right id but the wrong class fails with ClassCastException instead of
      // taking the missing-id path.
      AppCompatTextView haltTitleText = ViewBindings.findChildViewById(rootView, id);
      if (haltTitleText == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.Zc;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.rg;
      AppCompatImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.Qh;
      AppCompatImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.Ni;
      AppCompatImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.rk;
      AppCompatImageView iconImage4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.ll;
      AppCompatImageView iconImage5 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage5 == null) {
        break missingId;
      }

      id = R.id.ul;
      AppCompatImageView iconImage6 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage6 == null) {
        break missingId;
      }

      id = R.id.xw;
      // Looked up as a plain View because it is the root of an included layout. Only after this
      // null check is it wrapped by LayProgressWidgetBinding.bind, before the lookups go on.
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.Ww;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Yx;
      // The view under R.id.Yx must be a PieChart or a subclass, or this assignment throws
      // ClassCastException.
      PieChart haltPieChart = ViewBindings.findChildViewById(rootView, id);
      if (haltPieChart == null) {
        break missingId;
      }

      id = R.id.tZ;
      DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.uZ;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.P50;
      DashboardLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.Q50;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.Ja0;
      DashboardLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.La0;
      AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.bc0;
      DashboardLabelTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.cc0;
      AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.ll0;
      DashboardLabelTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.ml0;
      AppCompatTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.Zl0;
      DashboardLabelTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.am0;
      AppCompatTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.an0;
      DashboardLabelTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.bn0;
      AppCompatTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      // The seven separator lookups follow the same rule as the rest. Although they are bare
      // Views, a layout missing any one of them still fails to bind.
      id = R.id.Kr0;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.Zt0;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.Hu0;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.jv0;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.vv0;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView iconImage7 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage7 == null) {
        break missingId;
      }

      id = R.id.Ew0;
      View separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.Iw0;
      View separator7 = ViewBindings.findChildViewById(rootView, id);
      if (separator7 == null) {
        break missingId;
      }

      // The cast of rootView to CardView is checked only here. A root of another type can pass
      // every lookup above and then fail with ClassCastException.
      return new LayWidgetVehicleHaltAreaBinding((CardView) rootView, haltTitleText, leftGuideline,
          rightGuideline, iconImage1, iconImage2, iconImage3, iconImage4, iconImage5, iconImage6,
          binding_progressWidget, divider, haltPieChart, label1, valueText1, label2, valueText2,
          label3, valueText3, label4, valueText4, label5, label6, valueText5, label7, valueText6,
          label8, valueText7, separator1, separator2, separator3, separator4, separator5,
          iconImage7, separator6, separator7);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name, keeping the non-null
    // promise of every field instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
