/*
 * Binds a card-rooted layout to typed fields: a bar chart, a progress sub-layout, label and value
 * texts, a divider, an inner ConstraintLayout and a status icon. Both inflate overloads build the
 * tree from R.layout.hf and pass its root to bind, whose call to the private constructor is the
 * only way an instance is built. bind resolves each child by resource ID in a fixed order, wraps
 * the progress child in its own binding, and casts the root to CardView only when it builds the
 * result. If any ID is absent, bind throws with that ID's resource name, so a returned binding
 * always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * Unlike LayWidgetFleetIdleBinding, this class has no public field for the root card; the root is
 * reachable only through getRoot.
 */
public final class LayWidgetFleetUsageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the charting library's BarChart, so callers set its data and axes on it directly.
   */
  @NonNull
  public final BarChart chartVehicleUsage;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * A nested binding wrapped around the child with R.id.gu, which is a different ID from the
   * progress child in the idle layout.
   */
  @NonNull
  public final LayProgressWidgetBinding layProgressWidget;

  @NonNull
  public final DashboardLabelTextView dashboardLabelVehicleAvgTitle;

  @NonNull
  public final DashboardLabelTextView dashboardLabelVehicleAvgIdle;

  @NonNull
  public final DashboardLabelTextView dashboardLabelVehicleAvgMoving;

  @NonNull
  public final DashboardLabelTextView dashboardLabelVehicleAvgStop;

  @NonNull
  public final AppCompatTextView textVehicleAvg;

  /**
   * Despite its name, this is a DashboardLabelTextView like the dashboardLabel fields. It is bound
   * by R.id.W30, the same ID the fuel price layout uses.
   */
  @NonNull
  public final DashboardLabelTextView textLabelPetrolSmall;

  @NonNull
  public final DashboardLabelTextView textLabelDieselSmall;

  @NonNull
  public final DashboardLabelTextView dashboardLabelTitle;

  @NonNull
  public final DashboardLabelTextView dashboardLabelIdle;

  @NonNull
  public final DashboardLabelTextView dashboardLabelMoving;

  @NonNull
  public final AppCompatTextView textMoving;

  @NonNull
  public final View divider;

  /**
   * An inner ConstraintLayout located by ID. It is one of the root's descendants, never the
   * CardView root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageStatusIcon;

  /**
   * Private; bind is its only caller and passes the root already cast to CardView.
   */
  private LayWidgetFleetUsageBinding(@NonNull CardView rootView,
      @NonNull BarChart chartVehicleUsage, @NonNull AppCompatTextView textTitle,
      @NonNull LayProgressWidgetBinding layProgressWidget,
      @NonNull DashboardLabelTextView dashboardLabelVehicleAvgTitle,
      @NonNull DashboardLabelTextView dashboardLabelVehicleAvgIdle,
      @NonNull DashboardLabelTextView dashboardLabelVehicleAvgMoving,
      @NonNull DashboardLabelTextView dashboardLabelVehicleAvgStop,
      @NonNull AppCompatTextView textVehicleAvg,
      @NonNull DashboardLabelTextView textLabelPetrolSmall,
      @NonNull DashboardLabelTextView textLabelDieselSmall,
      @NonNull DashboardLabelTextView dashboardLabelTitle,
      @NonNull DashboardLabelTextView dashboardLabelIdle,
      @NonNull DashboardLabelTextView dashboardLabelMoving, @NonNull AppCompatTextView textMoving,
      @NonNull View divider, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView imageStatusIcon) {
    this.rootView = rootView;
    this.chartVehicleUsage = chartVehicleUsage;
    this.textTitle = textTitle;
    this.layProgressWidget = layProgressWidget;
    this.dashboardLabelVehicleAvgTitle = dashboardLabelVehicleAvgTitle;
    this.dashboardLabelVehicleAvgIdle = dashboardLabelVehicleAvgIdle;
    this.dashboardLabelVehicleAvgMoving = dashboardLabelVehicleAvgMoving;
    this.dashboardLabelVehicleAvgStop = dashboardLabelVehicleAvgStop;
    this.textVehicleAvg = textVehicleAvg;
    this.textLabelPetrolSmall = textLabelPetrolSmall;
    this.textLabelDieselSmall = textLabelDieselSmall;
    this.dashboardLabelTitle = dashboardLabelTitle;
    this.dashboardLabelIdle = dashboardLabelIdle;
    this.dashboardLabelMoving = dashboardLabelMoving;
    this.textMoving = textMoving;
    this.divider = divider;
    this.constraintLayout = constraintLayout;
    this.imageStatusIcon = imageStatusIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetFleetUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetFleetUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets LayoutInflater derive LayoutParams from
    // it, yet the call still returns the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.hf, parent, false);
    // The root is added by hand after inflation and goes in as the last child; a true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetFleetUsageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each break leaves this block with id set to the lookup that failed, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.O0;
      // The view class is inferred from the assignment, so a view of another type under R.id.O0
      // raises ClassCastException instead of the missing-view exception.
      BarChart chartVehicleUsage = ViewBindings.findChildViewById(rootView, id);
      if (chartVehicleUsage == null) {
        break missingId;
      }

      // R.id.U1 is the same title ID that the idle and fuel price bindings use.
      id = R.id.U1;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.gu;
      View _layProgressWidget = ViewBindings.findChildViewById(rootView, id);
      if (_layProgressWidget == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later lookups in this block.
      LayProgressWidgetBinding layProgressWidget = LayProgressWidgetBinding.bind(_layProgressWidget);

      id = R.id.XS;
      DashboardLabelTextView dashboardLabelVehicleAvgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelVehicleAvgTitle == null) {
        break missingId;
      }

      id = R.id.YS;
      DashboardLabelTextView dashboardLabelVehicleAvgIdle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelVehicleAvgIdle == null) {
        break missingId;
      }

      id = R.id.bT;
      DashboardLabelTextView dashboardLabelVehicleAvgMoving = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelVehicleAvgMoving == null) {
        break missingId;
      }

      id = R.id.cT;
      DashboardLabelTextView dashboardLabelVehicleAvgStop = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelVehicleAvgStop == null) {
        break missingId;
      }

      id = R.id.dT;
      AppCompatTextView textVehicleAvg = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleAvg == null) {
        break missingId;
      }

      id = R.id.W30;
      DashboardLabelTextView textLabelPetrolSmall = ViewBindings.findChildViewById(rootView, id);
      if (textLabelPetrolSmall == null) {
        break missingId;
      }

      id = R.id.X30;
      DashboardLabelTextView textLabelDieselSmall = ViewBindings.findChildViewById(rootView, id);
      if (textLabelDieselSmall == null) {
        break missingId;
      }

      id = R.id.N60;
      DashboardLabelTextView dashboardLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelTitle == null) {
        break missingId;
      }

      id = R.id.Pk0;
      DashboardLabelTextView dashboardLabelIdle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelIdle == null) {
        break missingId;
      }

      id = R.id.Qk0;
      DashboardLabelTextView dashboardLabelMoving = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelMoving == null) {
        break missingId;
      }

      id = R.id.Rk0;
      AppCompatTextView textMoving = ViewBindings.findChildViewById(rootView, id);
      if (textMoving == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pu0;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // R.id.zw0 binds the status icon in all three layouts, so code shared between these widgets
      // can expect it in each.
      id = R.id.zw0;
      AppCompatImageView imageStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusIcon == null) {
        break missingId;
      }

      // The CardView cast happens only after every lookup has succeeded. A non-CardView root with
      // all children present fails here with ClassCastException, whereas in the idle binding the
      // cast comes midway through the lookups.
      return new LayWidgetFleetUsageBinding((CardView) rootView, chartVehicleUsage, textTitle,
          layProgressWidget, dashboardLabelVehicleAvgTitle, dashboardLabelVehicleAvgIdle,
          dashboardLabelVehicleAvgMoving, dashboardLabelVehicleAvgStop, textVehicleAvg,
          textLabelPetrolSmall, textLabelDieselSmall, dashboardLabelTitle, dashboardLabelIdle,
          dashboardLabelMoving, textMoving, divider, constraintLayout, imageStatusIcon);
    }
    // Example: if the chart and title are found but R.id.gu is absent, id still holds R.id.gu, and
    // getResourceName supplies its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
