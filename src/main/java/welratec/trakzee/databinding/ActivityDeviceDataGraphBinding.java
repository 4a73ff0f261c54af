/*
 * Gives typed access to the views of the layout inflated from R.layout.N: an app bar, an
 * MPAndroidChart CombinedChart, a DashboardLabelTextView and a VerticalTextView. inflate creates
 * the tree and delegates to bind, which resolves each child in a fixed order and only then calls
 * the private constructor. Every public field of a returned instance is therefore non-null.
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
import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;
import welratec.trakzee.widget.VerticalTextView;

public final class ActivityDeviceDataGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The chart instance that lives in the inflated tree, so data or styling set through this field
   * shows on that screen.
   */
  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final DashboardLabelTextView dashboardLabel;

  @NonNull
  public final VerticalTextView verticalLabel;

  private ActivityDeviceDataGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CombinedChart combinedChart,
      @NonNull DashboardLabelTextView dashboardLabel, @NonNull VerticalTextView verticalLabel) {
    this.root = rootView;
    this.appBar = appBar;
    this.combinedChart = combinedChart;
    this.dashboardLabel = dashboardLabel;
    this.verticalLabel = verticalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDeviceDataGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDataGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.N, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDataGraphBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Lp;
      // The order of lookups decides which ID is reported. A layout missing both the chart and the
      // labels fails here, naming R.id.Lp, and the label lookups never run.
      CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      id = R.id.W30;
      DashboardLabelTextView dashboardLabel = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabel == null) {
        break missingId;
      }

      id = R.id.Y30;
      VerticalTextView verticalLabel = ViewBindings.findChildViewById(rootView, id);
      if (verticalLabel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityDeviceDataGraphBinding((ConstraintLayout) rootView, appBar, combinedChart,
          dashboardLabel, verticalLabel);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
