/*
 * Holds typed references to the views of a chart card: a ConstraintLayout root, a FrameLayout, a
 * CardView, a BaseBarChart, an inner ConstraintLayout, seven text views and one plain view.
 * inflate creates the tree from a layout resource and passes it to bind. bind looks up the twelve
 * children in field order and either builds the binding or throws, naming the first id it could
 * not find. The last id is the same one the detail card binding uses for dividerView.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.chart.BaseBarChart;

public final class LaySpeedDistanceSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout barChartContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final BaseBarChart chartView;

  @NonNull
  public final ConstraintLayout clOverView;

  @NonNull
  public final TextView distanceValueText;

  @NonNull
  public final AppCompatTextView dstnSelected;

  @NonNull
  public final AppCompatTextView dstnTxtTitle;

  @NonNull
  public final AppCompatTextView dstnXAxisUnit;

  @NonNull
  public final TextView maxValueText;

  @NonNull
  public final TextView minValueText;

  @NonNull
  public final AppCompatTextView speedDistanceTitle;

  @NonNull
  public final View speedDistanceTitleBottomLine;

  /**
   * Called only from bind after all twelve lookups succeeded, so every final field is non-null.
   */
  private LaySpeedDistanceSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout barChartContainer, @NonNull CardView cardView,
      @NonNull BaseBarChart chartView, @NonNull ConstraintLayout clOverView,
      @NonNull TextView distanceValueText, @NonNull AppCompatTextView dstnSelected,
      @NonNull AppCompatTextView dstnTxtTitle, @NonNull AppCompatTextView dstnXAxisUnit,
      @NonNull TextView maxValueText, @NonNull TextView minValueText,
      @NonNull AppCompatTextView speedDistanceTitle, @NonNull View speedDistanceTitleBottomLine) {
    this.rootView = rootView;
    this.barChartContainer = barChartContainer;
    this.cardView = cardView;
    this.chartView = chartView;
    this.clOverView = clOverView;
    this.distanceValueText = distanceValueText;
    this.dstnSelected = dstnSelected;
    this.dstnTxtTitle = dstnTxtTitle;
    this.dstnXAxisUnit = dstnXAxisUnit;
    this.maxValueText = maxValueText;
    this.minValueText = minValueText;
    this.speedDistanceTitle = speedDistanceTitle;
    this.speedDistanceTitleBottomLine = speedDistanceTitleBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySpeedDistanceSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.Ib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySpeedDistanceSummaryCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first failure. For example, if everything up to dstnSelected is found
    // but dstnTxtTitle is not, id holds the value set just before the dstnTxtTitle lookup, and the
    // views after it are never searched.
    missingId: {
      id = R.id.r4;
      FrameLayout barChartContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (barChartContainer == null) {
        break missingId;
      }

      id = R.id.E6;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.je;
      // The view with this id must be a BaseBarChart or a subclass of it; any other class throws
      // ClassCastException here.
      BaseBarChart chartView = (BaseBarChart) ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.ao;
      ConstraintLayout clOverView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOverView == null) {
        break missingId;
      }

      id = R.id.xY;
      // This is a plain TextView cast, so any TextView subclass with this id is accepted,
      // including AppCompatTextView.
      TextView distanceValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceValueText == null) {
        break missingId;
      }

      id = R.id.T50;
      AppCompatTextView dstnSelected = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dstnSelected == null) {
        break missingId;
      }

      id = R.id.U50;
      AppCompatTextView dstnTxtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dstnTxtTitle == null) {
        break missingId;
      }

      id = R.id.H60;
      AppCompatTextView dstnXAxisUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dstnXAxisUnit == null) {
        break missingId;
      }

      id = R.id.Ha0;
      TextView maxValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.Xg0;
      TextView minValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minValueText == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView speedDistanceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (speedDistanceTitle == null) {
        break missingId;
      }

      id = R.id.Js0;
      // Only a plain View is required, so no cast can fail for this lookup.
      View speedDistanceTitleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (speedDistanceTitleBottomLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // children were found.
      return new LaySpeedDistanceSummaryCardItemBinding((ConstraintLayout) rootView,
          barChartContainer, cardView, chartView, clOverView, distanceValueText, dstnSelected,
          dstnTxtTitle, dstnXAxisUnit, maxValueText, minValueText, speedDistanceTitle,
          speedDistanceTitleBottomLine);
    }
    // Reached only through a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
