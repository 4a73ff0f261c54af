/*
 * Binds the fragment_obd_graph layout, rooted at a LinearLayout, to two chart widgets, two custom
 * text views and an inner LinearLayout. inflate creates the root without attaching it and passes
 * it to bind. bind resolves five ids in order and either returns a binding holding all of them or
 * throws, naming the first id not found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.chart.BaseScatterChart;
import welratec.trakzee.widget.chart.EngineTemperatureLineChart;

public final class FragmentObdGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view under obdTemperatureChart must be of this chart class, or the cast in bind throws.
   */
  @NonNull
  public final EngineTemperatureLineChart temperatureChart;

  @NonNull
  public final BaseScatterChart scatterChart;

  @NonNull
  public final CustomTextView textOne;

  @NonNull
  public final CustomTextView textTwo;

  /**
   * Found by obdLinearLayout, so it is a child distinct from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private FragmentObdGraphBinding(@NonNull LinearLayout rootView,
      @NonNull EngineTemperatureLineChart temperatureChart,
      @NonNull BaseScatterChart scatterChart, @NonNull CustomTextView textOne,
      @NonNull CustomTextView textTwo, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.temperatureChart = temperatureChart;
    this.scatterChart = scatterChart;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObdGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and attaching happens
    // below on request.
    View root = inflater.inflate(R.layout.fragment_obd_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObdGraphBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below, with id naming that lookup.
    missingId: {
      id = R.id.obdTemperatureChart;
      EngineTemperatureLineChart temperatureChart = ViewBindings.findChildViewById(rootView, id);
      if (temperatureChart == null) {
        break missingId;
      }

      id = R.id.obdScatterChart;
      BaseScatterChart scatterChart = ViewBindings.findChildViewById(rootView, id);
      if (scatterChart == null) {
        break missingId;
      }

      id = R.id.obdTextOne;
      CustomTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // Uses the shared textView id; the search covers only this root's descendants.
      id = R.id.textView;
      CustomTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.obdLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups have passed.
      return new FragmentObdGraphBinding((LinearLayout) rootView, temperatureChart, scatterChart,
          textOne, textTwo, linearLayout);
    }
    // Reports the missing id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
