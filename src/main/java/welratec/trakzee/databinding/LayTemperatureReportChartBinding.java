/*
 * Binds a chart layout whose ConstraintLayout root also serves as chartContainer and which
 * includes a separately bound graph section. bind finds the included graph's root by id and hands
 * it to TemperatureGraphBinding.bind, so the nested binding's own views are resolved there. The
 * one-argument inflate is a shortcut for inflating without a parent.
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

import welratec.trakzee.R;

public final class LayTemperatureReportChartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout chartContainer;

    @NonNull
    public final TemperatureGraphBinding graph;

    /** The name TemperatureReportChart reads the included graph by. */
    @NonNull
    public final TemperatureGraphBinding temperatureChart;

    private LayTemperatureReportChartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout chartContainer, @NonNull TemperatureGraphBinding graph) {
        this.rootView = rootView;
        this.chartContainer = chartContainer;
        this.graph = graph;
        // graph and temperatureChart hold the same TemperatureGraphBinding instance, so either
        // name reaches the same views.
        this.temperatureChart = graph;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTemperatureReportChartBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params from a parent are applied to the root, so layout_
        // attributes on the root element have no effect until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTemperatureReportChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTemperatureReportChartBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // chartContainer is the root cast to ConstraintLayout, not a lookup, so getRoot and
            // chartContainer return the same view.
            ConstraintLayout chartContainer = (ConstraintLayout) rootView;

            id = R.id.kQ;
            View graph = ViewBindings.findChildViewById(rootView, id);
            if (graph == null) {
                break missingId;
            }
            TemperatureGraphBinding binding_graph = TemperatureGraphBinding.bind(graph);

            return new LayTemperatureReportChartBinding((ConstraintLayout) rootView, chartContainer, binding_graph);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
