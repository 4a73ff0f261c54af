/*
 * Binds the lay_widget_status layout, which has a CardView root, to typed final fields. Besides a
 * PieChart, two Guidelines, tvTitle, tvTotal, tvTotalCount and an included progress layout, the
 * tree holds five parallel groups of views. Each group is an image, a DashboardLabelTextView, a
 * count text view and a plain View. inflate creates the tree and calls bind, which resolves each
 * id in the order written. bind then passes the found views to the private constructor, or throws
 * a NullPointerException naming the first id it could not find. No method here fills in text,
 * images or chart data.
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

public final class LayWidgetStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Guidelines are ConstraintLayout anchors that draw nothing. Holding both here lets code shift
   * them at run time, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineLegend;

  @NonNull
  public final Guideline guidelineChart;

  /**
   * First of five image fields: ivIdle, ivInactive, ivNoData, ivRunning and ivStop. Each is paired
   * by suffix with a tv, a tv…Count and a view field below.
   */
  @NonNull
  public final AppCompatImageView ivIdle;

  @NonNull
  public final AppCompatImageView ivInactive;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final AppCompatImageView ivRunning;

  @NonNull
  public final AppCompatImageView ivStop;

  /**
   * A LayProgressWidgetBinding built in bind from the included view, so the included layout's
   * children are reached through it instead of by id.
   */
  @NonNull
  public final LayProgressWidgetBinding layProgress;

  @NonNull
  public final View viewChartBackground;

  /**
   * Only located here; no method of this class gives the PieChart entries or styling.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * Each DashboardLabelTextView field here is followed by an AppCompatTextView field with the same
   * stem plus Count. They are separate views, so setting one leaves the other as it was.
   */
  @NonNull
  public final DashboardLabelTextView tvIdle;

  @NonNull
  public final AppCompatTextView tvIdleCount;

  @NonNull
  public final DashboardLabelTextView tvInactive;

  @NonNull
  public final AppCompatTextView tvInactiveCount;

  @NonNull
  public final DashboardLabelTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvNoDataCount;

  @NonNull
  public final DashboardLabelTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvRunningCount;

  @NonNull
  public final DashboardLabelTextView tvStop;

  @NonNull
  public final AppCompatTextView tvStopCount;

  @NonNull
  public final DashboardLabelTextView tvTitle;

  @NonNull
  public final DashboardLabelTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalCount;

  @NonNull
  public final View viewTitleDivider;

  /**
   * The five fields from viewIdle to viewStop are plain View, so only View methods such as
   * visibility or background calls apply without a cast.
   */
  @NonNull
  public final View viewIdle;

  @NonNull
  public final View viewInactive;

  @NonNull
  public final View viewNoData;

  @NonNull
  public final View viewRunning;

  @NonNull
  public final View viewStop;

  @NonNull
  public final AppCompatImageView ivWidgetInfo;

  /**
   * Takes thirty-one arguments in the same order bind passes them. Several neighbouring parameters
   * share a type, so swapping two of them would compile but store the wrong views.
   */
  private LayWidgetStatusBinding(@NonNull CardView rootView, @NonNull Guideline guidelineLegend,
      @NonNull Guideline guidelineChart, @NonNull AppCompatImageView ivIdle,
      @NonNull AppCompatImageView ivInactive, @NonNull AppCompatImageView ivNoData,
      @NonNull AppCompatImageView ivRunning, @NonNull AppCompatImageView ivStop,
      @NonNull LayProgressWidgetBinding layProgress, @NonNull View viewChartBackground,
      @NonNull PieChart pieChart, @NonNull DashboardLabelTextView tvIdle,
      @NonNull AppCompatTextView tvIdleCount, @NonNull DashboardLabelTextView tvInactive,
      @NonNull AppCompatTextView tvInactiveCount, @NonNull DashboardLabelTextView tvNoData,
      @NonNull AppCompatTextView tvNoDataCount, @NonNull DashboardLabelTextView tvRunning,
      @NonNull AppCompatTextView tvRunningCount, @NonNull DashboardLabelTextView tvStop,
      @NonNull AppCompatTextView tvStopCount, @NonNull DashboardLabelTextView tvTitle,
      @NonNull DashboardLabelTextView tvTotal, @NonNull AppCompatTextView tvTotalCount,
      @NonNull View viewTitleDivider, @NonNull View viewIdle, @NonNull View viewInactive,
      @NonNull View viewNoData, @NonNull View viewRunning, @NonNull View viewStop,
      @NonNull AppCompatImageView ivWidgetInfo) {
    this.rootView = rootView;
    this.guidelineLegend = guidelineLegend;
    this.guidelineChart = guidelineChart;
    this.ivIdle = ivIdle;
    this.ivInactive = ivInactive;
    this.ivNoData = ivNoData;
    this.ivRunning = ivRunning;
    this.ivStop = ivStop;
    this.layProgress = layProgress;
    this.viewChartBackground = viewChartBackground;
    this.pieChart = pieChart;
    this.tvIdle = tvIdle;
    this.tvIdleCount = tvIdleCount;
    this.tvInactive = tvInactive;
    this.tvInactiveCount = tvInactiveCount;
    this.tvNoData = tvNoData;
    this.tvNoDataCount = tvNoDataCount;
    this.tvRunning = tvRunning;
    this.tvRunningCount = tvRunningCount;
    this.tvStop = tvStop;
    this.tvStopCount = tvStopCount;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalCount = tvTotalCount;
    this.viewTitleDivider = viewTitleDivider;
    this.viewIdle = viewIdle;
    this.viewInactive = viewInactive;
    this.viewNoData = viewNoData;
    this.viewRunning = viewRunning;
    this.viewStop = viewStop;
    this.ivWidgetInfo = ivWidgetInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the returned root detached and without
   * LayoutParams from XML.
   */
  @NonNull
  public static LayWidgetStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, and addView on parent is done separately, so parent must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static LayWidgetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_widget_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so on failure the incomplete tree is already inside parent.
    return bind(root);
  }

  /**
   * Requires a CardView root containing all thirty ids below. For example, removing viewStop from
   * the layout makes every call fail with a message naming viewStop, since that lookup comes
   * second to last.
   */
  @NonNull
  public static LayWidgetStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the view that was
    // absent, and the code after the block can report it.
    missingId: {
      id = R.id.guidelineLegend;
      Guideline guidelineLegend = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLegend == null) {
        break missingId;
      }

      id = R.id.guidelineChart;
      Guideline guidelineChart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart == null) {
        break missingId;
      }

      id = R.id.ivIdle;
      // findChildViewById casts without checking. A view with this id but of another class fails
      // here with ClassCastException instead of the missing-view message.
      AppCompatImageView ivIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivIdle == null) {
        break missingId;
      }

      id = R.id.ivInactive;
      AppCompatImageView ivInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivInactive == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivRunning;
      AppCompatImageView ivRunning = ViewBindings.findChildViewById(rootView, id);
      if (ivRunning == null) {
        break missingId;
      }

      id = R.id.ivStop;
      AppCompatImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.layProgress;
      View layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }
      // The included view is bound only after its null check, so LayProgressWidgetBinding.bind
      // always gets a real view.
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

      id = R.id.tvIdle;
      DashboardLabelTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvIdleCount;
      AppCompatTextView tvIdleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleCount == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      DashboardLabelTextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tvInactiveCount;
      AppCompatTextView tvInactiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveCount == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      DashboardLabelTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNoDataCount;
      AppCompatTextView tvNoDataCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataCount == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      DashboardLabelTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvRunningCount;
      AppCompatTextView tvRunningCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningCount == null) {
        break missingId;
      }

      id = R.id.tvStop;
      DashboardLabelTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvStopCount;
      AppCompatTextView tvStopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStopCount == null) {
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

      id = R.id.viewIdle;
      View viewIdle = ViewBindings.findChildViewById(rootView, id);
      if (viewIdle == null) {
        break missingId;
      }

      id = R.id.viewInactive;
      View viewInactive = ViewBindings.findChildViewById(rootView, id);
      if (viewInactive == null) {
        break missingId;
      }

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }

      id = R.id.viewRunning;
      View viewRunning = ViewBindings.findChildViewById(rootView, id);
      if (viewRunning == null) {
        break missingId;
      }

      id = R.id.viewStop;
      View viewStop = ViewBindings.findChildViewById(rootView, id);
      if (viewStop == null) {
        break missingId;
      }

      id = R.id.ivWidgetInfo;
      AppCompatImageView ivWidgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetInfo == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The final cast throws ClassCastException
      // when the root is not a CardView.
      return new LayWidgetStatusBinding((CardView) rootView, guidelineLegend, guidelineChart,
          ivIdle, ivInactive, ivNoData, ivRunning, ivStop, binding_layProgress,
          viewChartBackground, pieChart, tvIdle, tvIdleCount, tvInactive, tvInactiveCount,
          tvNoData, tvNoDataCount, tvRunning, tvRunningCount, tvStop, tvStopCount, tvTitle,
          tvTotal, tvTotalCount, viewTitleDivider, viewIdle, viewInactive, viewNoData,
          viewRunning, viewStop, ivWidgetInfo);
    }
    // Resolves the stored id to its package:type/entry resource name so the message names the
    // view, for example one ending in id/viewStop for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
