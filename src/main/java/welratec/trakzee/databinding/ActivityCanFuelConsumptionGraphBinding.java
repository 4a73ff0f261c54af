/*
 * Binds the activity_can_fuel_consumption_graph layout to ten typed, non-null fields: the app bar,
 * a guideline, a combined chart, three radio buttons and their group, a dashboard label and two
 * vertical text views. inflate builds the tree and hands its root to bind, which looks each id up
 * in turn and calls the private constructor only when every lookup succeeds. The first id that is
 * not found ends the call with a NullPointerException naming it, so no instance ever holds a null
 * view.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.core.ReportRadioButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;
import welratec.trakzee.widget.VerticalTextView;

public final class ActivityCanFuelConsumptionGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final DashboardLabelTextView dashboardLabel;

  @NonNull
  public final ReportRadioButton firstRadio;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn and only serves as a line other
   * views are constrained to.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ReportRadioButton secondRadio;

  @NonNull
  public final ReportRadioButton thirdRadio;

  @NonNull
  public final VerticalTextView verticalLabel;

  @NonNull
  public final VerticalTextView verticalUnit;

  /**
   * Parameters follow bind's lookup order, not the field declaration order; the three
   * ReportRadioButton parameters and the two VerticalTextView parameters share a type, so swapping
   * any pair still compiles but assigns the wrong view.
   */
  private ActivityCanFuelConsumptionGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Guideline guideline,
      @NonNull CombinedChart combinedChart, @NonNull ReportRadioButton firstRadio,
      @NonNull ReportRadioButton secondRadio, @NonNull ReportRadioButton thirdRadio,
      @NonNull RadioGroup radioGroup, @NonNull DashboardLabelTextView dashboardLabel,
      @NonNull VerticalTextView verticalLabel, @NonNull VerticalTextView verticalUnit) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.guideline = guideline;
    this.combinedChart = combinedChart;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.radioGroup = radioGroup;
    this.dashboardLabel = dashboardLabel;
    this.verticalLabel = verticalLabel;
    this.verticalUnit = verticalUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanFuelConsumptionGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanFuelConsumptionGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to addView below so that bind
    // always receives the layout's own root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_can_fuel_consumption_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanFuelConsumptionGraphBinding bind(@NonNull View rootView) {
    // Written before every lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.fuel_graph_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fuel_graph_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.fuel_graph_combined_chart;
      // The chart's id must belong to a CombinedChart in the layout; a view of another class there
      // throws ClassCastException at this assignment rather than reaching the missing-id path.
      CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      id = R.id.fuel_graph_first_radio;
      ReportRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.fuel_graph_second_radio;
      ReportRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.fuel_graph_third_radio;
      ReportRadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadio == null) {
        break missingId;
      }

      id = R.id.fuel_graph_radio_group;
      // The group is checked after the three buttons, so if both a button and the group are
      // absent, the button's id is the one reported.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.fuel_graph_dashboard_label;
      DashboardLabelTextView dashboardLabel = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabel == null) {
        break missingId;
      }

      id = R.id.fuel_graph_vertical_label;
      VerticalTextView verticalLabel = ViewBindings.findChildViewById(rootView, id);
      if (verticalLabel == null) {
        break missingId;
      }

      id = R.id.fuel_graph_vertical_unit;
      VerticalTextView verticalUnit = ViewBindings.findChildViewById(rootView, id);
      if (verticalUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the argument order must
      // match the constructor exactly.
      return new ActivityCanFuelConsumptionGraphBinding((ConstraintLayout) rootView, appBar,
          guideline, combinedChart, firstRadio, secondRadio, thirdRadio, radioGroup, dashboardLabel,
          verticalLabel, verticalUnit);
    }
    // Only reached through a break; for example, if only fuel_graph_vertical_unit is absent, every
    // earlier lookup passes and id still holds that id, which getResourceName turns into its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
