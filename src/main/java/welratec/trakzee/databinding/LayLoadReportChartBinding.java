/*
 * Binds a chart layout whose root is a ConstraintLayout, exposing a LineChart from the
 * MPAndroidChart library and two CustomTextView fields. inflate builds the tree from the layout
 * resource and hands its root to bind, which resolves three children by ID and builds the object.
 * contentLayout is not looked up: it is the root itself, so getRoot and contentLayout return the
 * same view.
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

import com.github.mikephil.charting.charts.LineChart;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayLoadReportChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  /**
   * This is the same object as the root, not a separate child, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView valueText;

  private LayLoadReportChartBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomTextView titleText,
      @NonNull CustomTextView valueText) {
    this.rootView = rootView;
    this.chart = chart;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLoadReportChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLoadReportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.F9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLoadReportChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the child that was
    // not found.
    missingId: {
      id = R.id.u4;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // Reusing the root means this step has no ID and cannot trigger the missing-view report; a
      // root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.l80;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vj0;
      CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new LayLoadReportChartBinding((ConstraintLayout) rootView, chart, contentLayout,
          titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
