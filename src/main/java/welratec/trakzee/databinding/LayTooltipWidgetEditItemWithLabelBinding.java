/*
 * Binds a layout from R.layout.Yd whose LinearLayout root contains a RelativeLayout, a
 * RecyclerView and a DashboardLabelTextView. Creating it always goes through the three-argument
 * inflate, which delegates to bind; bind returns a binding only when all three children are found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * Unlike the other bindings in this package, the root is a LinearLayout, so getRoot and the cast
 * in bind use that type.
 */
public final class LayTooltipWidgetEditItemWithLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DashboardLabelTextView dashboardLabel;

    private LayTooltipWidgetEditItemWithLabelBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout relativeLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull DashboardLabelTextView dashboardLabel) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.dashboardLabel = dashboardLabel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload, so callers pass parent, or null with attachToParent
     * false, explicitly.
     */
    @NonNull
    public static LayTooltipWidgetEditItemWithLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.Yd, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTooltipWidgetEditItemWithLabelBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.cu;
        // Lookups run in the order relativeLayout, recyclerView, dashboardLabel; the first null
        // ends the chain and leaves viewId on that ID.
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (relativeLayout != null) {
            viewId = R.id.LO;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerView != null) {
                viewId = R.id.hp0;
                DashboardLabelTextView dashboardLabel = ViewBindings.findChildViewById(rootView, viewId);
                if (dashboardLabel != null) {
                    return new LayTooltipWidgetEditItemWithLabelBinding((LinearLayout) rootView, relativeLayout,
                                                                        recyclerView, dashboardLabel);
                }
            }
        }
        // Turns the failing ID into its resource name so the exception names the missing view
        // rather than a raw number.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
