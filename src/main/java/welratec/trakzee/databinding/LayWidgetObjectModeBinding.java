/*
 * Gives typed access to the views of layout R.layout.lay_widget_object_mode, whose CardView root
 * holds a BarChart from the MPAndroidChart library, several labels and an included progress
 * layout. inflate produces the root and passes it to bind. bind looks up the children by id, wraps
 * the progress view in LayProgressWidgetBinding and only then builds the binding. The first absent
 * id ends the search with a NullPointerException that names it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetObjectModeBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  /**
   * Handed over exactly as found; nothing in this class sets data, axes or styling on the chart.
   */
  @NonNull
  public BarChart chart;

  @NonNull
  public DashboardLabelTextView label1;

  @NonNull
  public DashboardLabelTextView label2;

  @NonNull
  public DashboardLabelTextView label3;

  @NonNull
  public DashboardLabelTextView label4;

  @NonNull
  public DashboardLabelTextView label5;

  @NonNull
  public DashboardLabelTextView label6;

  @NonNull
  public DashboardLabelTextView label7;

  @NonNull
  public DashboardLabelTextView label8;

  @NonNull
  public LayProgressWidgetBinding progress;

  /**
   * The parameter order (chart, label1 to label8, progress) must match the call in bind; the eight
   * labels share one type, so a swapped pair would compile and bind the wrong view.
   */
  private LayWidgetObjectModeBinding(@NonNull CardView rootView, @NonNull BarChart chart,
      @NonNull DashboardLabelTextView label1,
      @NonNull DashboardLabelTextView label2,
      @NonNull DashboardLabelTextView label3,
      @NonNull DashboardLabelTextView label4,
      @NonNull DashboardLabelTextView label5,
      @NonNull DashboardLabelTextView label6,
      @NonNull DashboardLabelTextView label7,
      @NonNull DashboardLabelTextView label8,
      @NonNull LayProgressWidgetBinding progress) {
    this.rootView = rootView;
    this.chart = chart;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetObjectModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetObjectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; attaching, if requested, happens on the next line so
    // that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.lay_widget_object_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetObjectModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chart is resolved first; if it is missing, the message names R.id.chart even when
      // other views are absent too.
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // Here the ids share their names with the fields, so the error text uses the same word a
      // maintainer sees in the binding; an absent label5 is reported by a resource name ending in
      // id/label5.
      id = R.id.label1;
      DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      DashboardLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      DashboardLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      DashboardLabelTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      DashboardLabelTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      DashboardLabelTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      DashboardLabelTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      DashboardLabelTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      // progress is looked up last, so LayProgressWidgetBinding.bind runs only after the chart and
      // all eight labels were found.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      // The cast to CardView runs only after every lookup has succeeded, so a root of another
      // class fails with ClassCastException and not with the missing-view message.
      return new LayWidgetObjectModeBinding((CardView) rootView, chart, label1, label2, label3, label4, label5, label6, label7, label8,
          binding_progress);
    }
    // Reached only by a break; getResourceName converts the int id held in id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
