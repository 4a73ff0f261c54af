/*
 * Binds the lay_widget_state_of_health layout, whose root is a CardView, to typed final fields.
 * These are a Guideline, a PieChart, a BaseRecyclerView, several text views and an included layout
 * wrapped in LayProgressWidgetBinding. The inflate overloads create the tree and delegate to bind.
 * bind resolves each id in turn and either builds the object through the private constructor or
 * throws, naming the first id it could not find.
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

public final class LayWidgetStateOfHealthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Guideline is a ConstraintLayout anchor that draws nothing. Keeping it here lets code move
   * the anchor at run time, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineChart;

  /**
   * Unlike the other fields this is a binding, built in bind from the included view found under
   * the layProgress id.
   */
  @NonNull
  public final LayProgressWidgetBinding layProgress;

  @NonNull
  public final View viewChartBackground;

  /**
   * A PieChart from the imported charting library. This class only locates it and gives it no data
   * or styling.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final BaseRecyclerView rvLegend;

  @NonNull
  public final DashboardLabelTextView tvTitle;

  @NonNull
  public final DashboardLabelTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalCount;

  @NonNull
  public final View viewTitleDivider;

  @NonNull
  public final AppCompatImageView ivWidgetInfo;

  private LayWidgetStateOfHealthBinding(@NonNull CardView rootView,
      @NonNull Guideline guidelineChart, @NonNull LayProgressWidgetBinding layProgress,
      @NonNull View viewChartBackground, @NonNull PieChart pieChart,
      @NonNull BaseRecyclerView rvLegend, @NonNull DashboardLabelTextView tvTitle,
      @NonNull DashboardLabelTextView tvTotal, @NonNull AppCompatTextView tvTotalCount,
      @NonNull View viewTitleDivider, @NonNull AppCompatImageView ivWidgetInfo) {
    this.rootView = rootView;
    this.guidelineChart = guidelineChart;
    this.layProgress = layProgress;
    this.viewChartBackground = viewChartBackground;
    this.pieChart = pieChart;
    this.rvLegend = rvLegend;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalCount = tvTotalCount;
    this.viewTitleDivider = viewTitleDivider;
    this.ivWidgetInfo = ivWidgetInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetStateOfHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied, and the returned CardView is
    // left detached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself. When attachToParent is true, addView on parent does it,
   * which requires a non-null parent.
   */
  @NonNull
  public static LayWidgetStateOfHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_widget_state_of_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetStateOfHealthBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id here, so a break leaves the id of the absent view for the
    // message built after the block.
    missingId: {
      id = R.id.guidelineChart;
      Guideline guidelineChart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart == null) {
        break missingId;
      }

      id = R.id.layProgress;
      View layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }
      // Bound only once the included view is known to exist; the resulting binding is what the
      // layProgress field holds.
      LayProgressWidgetBinding binding_layProgress = LayProgressWidgetBinding.bind(layProgress);

      id = R.id.viewChartBackground;
      View viewChartBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewChartBackground == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvLegend;
      BaseRecyclerView rvLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvLegend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DashboardLabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      DashboardLabelTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      AppCompatTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.viewTitleDivider;
      View viewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      id = R.id.ivWidgetInfo;
      AppCompatImageView ivWidgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetInfo == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView. Any other root class throws ClassCastException
      // even though all children were found.
      return new LayWidgetStateOfHealthBinding((CardView) rootView, guidelineChart,
          binding_layProgress, viewChartBackground, pieChart, rvLegend, tvTitle, tvTotal,
          tvTotalCount, viewTitleDivider, ivWidgetInfo);
    }
    // getResourceName gives the readable name of the id that was not found, which is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
