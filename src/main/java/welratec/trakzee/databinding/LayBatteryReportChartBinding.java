/*
 * Binds a ConstraintLayout root holding a CombinedChart and a VerticalTextView. inflate covers the
 * detached case by calling inflateInto with no parent. inflateInto creates the layout, optionally
 * attaches it, then calls bind. bind finds the chart and the text by ID, reuses the root as
 * contentLayout, and throws a NullPointerException naming the first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.VerticalTextView;

public final class LayBatteryReportChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final VerticalTextView verticalText;

  private LayBatteryReportChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedChart chart, @NonNull ConstraintLayout contentLayout,
      @NonNull VerticalTextView verticalText) {
    this.rootView = rootView;
    this.chart = chart;
    this.contentLayout = contentLayout;
    this.verticalText = verticalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBatteryReportChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the view is inflated without layout parameters
    // from a parent and is never added to one.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static LayBatteryReportChartBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    View view = inflater.inflate(R.layout.h6, viewGroup, false);
    // viewGroup is nullable in the signature, but it must be non-null when attachToParent is true,
    // since addView is called on it.
    if (attachToParent) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayBatteryReportChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Jp;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // contentLayout is the cast root, not a looked-up child, so it and getRoot return one
      // object; a root that is not a ConstraintLayout fails here after the chart was found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.X30;
      VerticalTextView verticalText = ViewBindings.findChildViewById(rootView, id);
      if (verticalText == null) {
        break missingId;
      }

      return new LayBatteryReportChartBinding((ConstraintLayout) rootView, chart, contentLayout,
          verticalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
