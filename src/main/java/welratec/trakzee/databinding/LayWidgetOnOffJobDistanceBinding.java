/*
 * Gives typed access to the views of the R.layout.vf card. Both inflate methods build the view
 * tree and pass its root to bind. bind looks up six required children by ID in a fixed order and
 * builds the binding only if every one is found. Otherwise it throws with the resource name of the
 * first ID that failed. The view found at R.id.xv is held as a nested LayProgressWidgetBinding
 * rather than as a raw view.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetOnOffJobDistanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  @NonNull
  public final DashboardLabelTextView label;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The constructor is private, so every instance comes from bind, which passes in only views it
   * has already checked for null.
   */
  private LayWidgetOnOffJobDistanceBinding(@NonNull CardView rootView, @NonNull BarChart chart,
      @NonNull ConstraintLayout container, @NonNull LayProgressWidgetBinding progressWidget,
      @NonNull DashboardLabelTextView label, @NonNull View divider,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.chart = chart;
    this.container = container;
    this.progressWidget = progressWidget;
    this.label = label;
    this.divider = divider;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetOnOffJobDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetOnOffJobDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params for the root. The
    // root is added to parent below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.vf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetOnOffJobDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing ID. For
      // example, if chart and container are found but R.id.xv is not, the exception names R.id.xv.
      id = R.id.Q0;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.e5;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.xv;
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.Pj0;
      DashboardLabelTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new LayWidgetOnOffJobDistanceBinding((CardView) rootView, chart, container,
          binding_progressWidget, label, divider, icon);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
