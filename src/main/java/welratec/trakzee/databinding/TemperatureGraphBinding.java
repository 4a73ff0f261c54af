/*
 * Maps a temperature graph layout onto typed fields: a CombinedChart, a spinner with its arrow
 * image, report radio buttons in a group, axis label views and an ignition panel. bind looks up
 * twenty-eight descendants of the ConstraintLayout root in a fixed order and throws, naming the
 * first ID it cannot find, so a binding exists only when all of them are present. The constructor
 * stores four of these views a second time under lineChartTemperature, spPortSelection,
 * ivSpinnerArrow and rgGraph. The two names of each pair therefore always refer to the same view
 * object.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.welratec.report.detail.core.ReportRadioButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;
import welratec.trakzee.widget.VerticalTextView;

public final class TemperatureGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * radioButton1 to radioButton6 come from the IDs Iy, cz, rz, tz, vz and Zz in that order. They
   * are held separately from rbSpeed through rbDoor, which come from their own named IDs.
   */
  @NonNull
  public final ReportRadioButton radioButton1;

  @NonNull
  public final ReportRadioButton radioButton2;

  @NonNull
  public final ReportRadioButton radioButton3;

  @NonNull
  public final ReportRadioButton radioButton4;

  @NonNull
  public final ReportRadioButton radioButton5;

  @NonNull
  public final ReportRadioButton radioButton6;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final DashboardLabelTextView labelTextView;

  @NonNull
  public final VerticalTextView verticalTextView1;

  @NonNull
  public final VerticalTextView verticalTextView2;

  @NonNull
  public final VerticalTextView verticalTextView3;

  /** The names TemperatureReportChart reads the chart, port spinner, its arrow and the graph group by. */
  @NonNull
  public final CombinedChart lineChartTemperature;

  @NonNull
  public final AppCompatSpinner spPortSelection;

  @NonNull
  public final AppCompatImageView ivSpinnerArrow;

  @NonNull
  public final RadioGroup rgGraph;
  /**
   * rbSpeed through rbDoor are found by named IDs, and each is a required lookup, so a layout
   * without any one of them fails bind.
   */
  @NonNull
  public final ReportRadioButton rbSpeed;

  @NonNull
  public final ReportRadioButton rbHumidity;

  @NonNull
  public final ReportRadioButton rbGps;

  @NonNull
  public final ReportRadioButton rbIgnition;

  @NonNull
  public final ReportRadioButton rbAc;

  @NonNull
  public final ReportRadioButton rbDoor;

  @NonNull
  public final DashboardLabelTextView tvGraphXLabel;

  @NonNull
  public final VerticalTextView tvGraphYLabel;

  @NonNull
  public final VerticalTextView tvGraphYLabelLeft;

  @NonNull
  public final VerticalTextView tvGraphYLabelRight;

  /**
   * panelIgnition is the last view bind looks up, so it is reported as missing only when all
   * twenty-seven earlier lookups succeeded.
   */
  @NonNull
  public final LinearLayout panelIgnition;

  /**
   * Takes twenty-nine views including the root. The four alias fields have no parameter of their
   * own and are filled from chart, spinner, imageView and radioGroup. Argument order must match
   * the call in bind exactly, since many parameters share a type and a swap would compile but bind
   * the wrong view.
   */
  private TemperatureGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageView,
      @NonNull View dividerView, @NonNull CombinedChart chart, @NonNull ConstraintLayout layout,
      @NonNull ReportRadioButton radioButton1, @NonNull ReportRadioButton radioButton2,
      @NonNull ReportRadioButton radioButton3, @NonNull ReportRadioButton radioButton4,
      @NonNull ReportRadioButton radioButton5, @NonNull ReportRadioButton radioButton6,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatSpinner spinner,
      @NonNull DashboardLabelTextView labelTextView, @NonNull VerticalTextView verticalTextView1,
      @NonNull VerticalTextView verticalTextView2, @NonNull VerticalTextView verticalTextView3, @NonNull ReportRadioButton rbSpeed, @NonNull ReportRadioButton rbHumidity, @NonNull ReportRadioButton rbGps, @NonNull ReportRadioButton rbIgnition, @NonNull ReportRadioButton rbAc, @NonNull ReportRadioButton rbDoor, @NonNull DashboardLabelTextView tvGraphXLabel, @NonNull VerticalTextView tvGraphYLabel, @NonNull VerticalTextView tvGraphYLabelLeft, @NonNull VerticalTextView tvGraphYLabelRight, @NonNull LinearLayout panelIgnition) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.chart = chart;
    this.layout = layout;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioGroup = radioGroup;
    this.spinner = spinner;
    this.labelTextView = labelTextView;
    this.verticalTextView1 = verticalTextView1;
    this.verticalTextView2 = verticalTextView2;
    this.verticalTextView3 = verticalTextView3;
    // Assigning the same references means a listener or data set through lineChartTemperature
    // shows up on chart. Because all fields are final, the pairs can never diverge.
    this.lineChartTemperature = chart;
    this.spPortSelection = spinner;
    this.ivSpinnerArrow = imageView;
    this.rgGraph = radioGroup;
    this.rbSpeed = rbSpeed;
    this.rbHumidity = rbHumidity;
    this.rbGps = rbGps;
    this.rbIgnition = rbIgnition;
    this.rbAc = rbAc;
    this.rbDoor = rbDoor;
    this.tvGraphXLabel = tvGraphXLabel;
    this.tvGraphYLabel = tvGraphYLabel;
    this.tvGraphYLabelLeft = tvGraphYLabelLeft;
    this.tvGraphYLabelRight = tvGraphYLabelRight;
    this.panelIgnition = panelIgnition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureGraphBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step. When a lookup fails, the break leaves it on that
    // ID for the error message below.
    int id;
    missingId: {
      // The guideline lookup comes first, so when several views are absent the message names the
      // earliest one in this order, not every missing ID.
      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.fk;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.gp;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.Op;
      // findChildViewById returns a generic type inferred from the variable. If the view with ID
      // Op is not a CombinedChart, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.Ju;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.Iy;
      ReportRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.cz;
      ReportRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rz;
      ReportRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.tz;
      ReportRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.vz;
      ReportRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.Zz;
      ReportRadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.BM;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.uP;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.W30;
      DashboardLabelTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.X30;
      VerticalTextView verticalTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView1 == null) {
        break missingId;
      }

      id = R.id.Z30;
      VerticalTextView verticalTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView2 == null) {
        break missingId;
      }

      id = R.id.a40;
      VerticalTextView verticalTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView3 == null) {
        break missingId;
      }

      // Example: a layout with every view except rbGps passes the first seventeen lookups plus
      // rbSpeed and rbHumidity, then breaks with id equal to R.id.rbGps. The exception then reads
      // Missing required view with ID: followed by that resource's name.
      id = R.id.rbSpeed;
      ReportRadioButton rbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed == null) {
        break missingId;
      }

      id = R.id.rbHumidity;
      ReportRadioButton rbHumidity = ViewBindings.findChildViewById(rootView, id);
      if (rbHumidity == null) {
        break missingId;
      }

      id = R.id.rbGps;
      ReportRadioButton rbGps = ViewBindings.findChildViewById(rootView, id);
      if (rbGps == null) {
        break missingId;
      }

      id = R.id.rbIgnition;
      ReportRadioButton rbIgnition = ViewBindings.findChildViewById(rootView, id);
      if (rbIgnition == null) {
        break missingId;
      }

      id = R.id.rbAc;
      ReportRadioButton rbAc = ViewBindings.findChildViewById(rootView, id);
      if (rbAc == null) {
        break missingId;
      }

      id = R.id.rbDoor;
      ReportRadioButton rbDoor = ViewBindings.findChildViewById(rootView, id);
      if (rbDoor == null) {
        break missingId;
      }

      id = R.id.tvGraphXLabel;
      DashboardLabelTextView tvGraphXLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphXLabel == null) {
        break missingId;
      }

      id = R.id.tvGraphYLabel;
      VerticalTextView tvGraphYLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphYLabel == null) {
        break missingId;
      }

      id = R.id.tvGraphYLabelLeft;
      VerticalTextView tvGraphYLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphYLabelLeft == null) {
        break missingId;
      }

      id = R.id.tvGraphYLabelRight;
      VerticalTextView tvGraphYLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphYLabelRight == null) {
        break missingId;
      }

      id = R.id.panelIgnition;
      LinearLayout panelIgnition = ViewBindings.findChildViewById(rootView, id);
      if (panelIgnition == null) {
        break missingId;
      }

      // Argument order mirrors the constructor: the short-ID views, the group, spinner and the
      // four label views first, then rbSpeed through panelIgnition.
      return new TemperatureGraphBinding((ConstraintLayout) rootView, guideline, imageView,
          dividerView, chart, layout, radioButton1, radioButton2, radioButton3, radioButton4,
          radioButton5, radioButton6, radioGroup, spinner, labelTextView, verticalTextView1,
          verticalTextView2, verticalTextView3, rbSpeed, rbHumidity, rbGps, rbIgnition, rbAc, rbDoor, tvGraphXLabel, tvGraphYLabel, tvGraphYLabelLeft, tvGraphYLabelRight, panelIgnition);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which is readable in
    // crash logs where the bare integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
