/*
 * Binds the activity_fuel_usage_detail_map layout: a FrameLayout found by R.id.mapContainer, and
 * an included tooltip whose root view is wrapped in a nested LayFuelUsageVehicleTooltipBinding.
 * inflate builds the tree and passes it to bind, which finds both children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ActivityFuelUsageDetailMapBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout mapContainer;

    /**
     * Holds a nested binding rather than a raw view, so callers go through that binding type, not
     * a View, to reach the tooltip.
     */
    @NonNull
    public final LayFuelUsageVehicleTooltipBinding tooltip;

    private ActivityFuelUsageDetailMapBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout mapContainer, @NonNull LayFuelUsageVehicleTooltipBinding tooltip) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.tooltip = tooltip;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFuelUsageDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFuelUsageDetailMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fuel_usage_detail_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFuelUsageDetailMapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mapContainer;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.tooltip;
            // Looked up as plain View because its only use is as the root handed to the nested
            // bind; the child binding class, not this one, decides what that root must contain.
            View tooltip = ViewBindings.findChildViewById(rootView, id);
            if (tooltip == null) {
                break missingId;
            }

            // Built only after both IDs are found, so this class reports a missing tooltip before
            // the nested bind ever runs.
            LayFuelUsageVehicleTooltipBinding tooltipBinding = LayFuelUsageVehicleTooltipBinding.bind(tooltip);

            return new ActivityFuelUsageDetailMapBinding((CoordinatorLayout) rootView, mapContainer, tooltipBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
