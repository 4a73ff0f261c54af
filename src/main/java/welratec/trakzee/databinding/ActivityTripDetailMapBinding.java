/*
 * Binds a layout with a CoordinatorLayout root, a FrameLayout container and an included tooltip
 * subtree that is wrapped in its own binding. inflate creates the root from R.layout.W1 and passes
 * it to bind. bind finds both ids, then hands the tooltip's root view to
 * LayTripVehicleTooltipBinding.bind before building this object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ActivityTripDetailMapBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout mapContainer;

    /**
     * A binding, not a View: callers reach the tooltip's root through its getRoot and its children
     * through its own fields.
     */
    @NonNull
    public final LayTripVehicleTooltipBinding tripVehicleTooltip;

    private ActivityTripDetailMapBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout mapContainer,
            @NonNull LayTripVehicleTooltipBinding tripVehicleTooltip) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.tripVehicleTooltip = tripVehicleTooltip;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripDetailMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; when attachToParent is true it must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.W1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripDetailMapBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.Wq;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.Ts;
            // Typed as plain View because only its presence is checked here; its concrete type and
            // children are left to the nested bind.
            View tripVehicleTooltip = ViewBindings.findChildViewById(rootView, id);
            if (tripVehicleTooltip == null) {
                break missingId;
            }
            // Anything the nested bind throws is not caught here, so it ends this bind as well,
            // before the outer object is built.
            LayTripVehicleTooltipBinding binding_tripVehicleTooltip = LayTripVehicleTooltipBinding.bind(tripVehicleTooltip);

            // The cast requires the layout root to be a CoordinatorLayout, matching the type
            // getRoot returns.
            return new ActivityTripDetailMapBinding((CoordinatorLayout) rootView, mapContainer,
                    binding_tripVehicleTooltip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
