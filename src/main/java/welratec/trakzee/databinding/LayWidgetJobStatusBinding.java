/*
 * Binds the job-status card layout R.layout.of into typed, final references. These cover a title,
 * a guideline, a nested progress-widget binding, a pie chart, a BaseRecyclerView list, two labels,
 * a value, a divider and an icon. inflate builds the tree without the inflater attaching it, adds
 * it to a parent on request and hands it to bind. bind looks up each id in order, then either
 * throws for the first missing one or constructs the binding with the root cast to CardView.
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
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetJobStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final Guideline startGuideline;

  /**
   * The binding of the included layout whose root bind finds under R.id.xw; that layout's children
   * are accessed through this object.
   */
  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  @NonNull
  public final View progressDivider;

  @NonNull
  public final PieChart pieChart;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final BaseRecyclerView statusList;

  @NonNull
  public final DashboardLabelTextView labelOne;

  @NonNull
  public final DashboardLabelTextView labelTwo;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconView;

  private LayWidgetJobStatusBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView statusTitle, @NonNull Guideline startGuideline,
      @NonNull LayProgressWidgetBinding progressWidget, @NonNull View progressDivider,
      @NonNull PieChart pieChart, @NonNull BaseRecyclerView statusList,
      @NonNull DashboardLabelTextView labelOne, @NonNull DashboardLabelTextView labelTwo,
      @NonNull AppCompatTextView valueOne, @NonNull View divider,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.statusTitle = statusTitle;
    this.startGuideline = startGuideline;
    this.progressWidget = progressWidget;
    this.progressDivider = progressDivider;
    this.pieChart = pieChart;
    this.statusList = statusList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.valueOne = valueOne;
    this.divider = divider;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetJobStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetJobStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only lends layout params and the layout root,
    // not the parent, is returned. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.of, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetJobStatusBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after leaving the block.
    int id;
    // A failed lookup breaks out with id still holding that step's id, so the code after the block
    // can name it. The return inside the block is reached only when all eleven views are found.
    missingId: {
      id = R.id.P3;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.Zc;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.xw;
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      // Built right after its null check. If LayProgressWidgetBinding.bind throws, the pie chart,
      // list, labels, value, divider and icon are never looked up.
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.Ww;
      View progressDivider = ViewBindings.findChildViewById(rootView, id);
      if (progressDivider == null) {
        break missingId;
      }

      id = R.id.Yx;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // The view under R.id.tN must be a BaseRecyclerView. A view of another class fails with
      // ClassCastException at this assignment, not with the missing-view message.
      id = R.id.tN;
      BaseRecyclerView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.ll0;
      DashboardLabelTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.ml0;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Arguments are positional and the two DashboardLabelTextView parameters sit side by side,
      // so swapping labelOne and labelTwo would still compile.
      return new LayWidgetJobStatusBinding((CardView) rootView, statusTitle, startGuideline,
          binding_progressWidget, progressDivider, pieChart, statusList, labelOne, labelTwo,
          valueOne, divider, iconView);
    }
    // Example: if R.id.P3 and R.id.Zc are found but R.id.xw is not, id equals R.id.xw here and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
