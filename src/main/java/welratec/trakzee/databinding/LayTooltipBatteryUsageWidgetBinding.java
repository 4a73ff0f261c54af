/*
 * Holds typed references to the views of the battery-usage tooltip layout, including a BarChart
 * from the com.github.mikephil.charting library. inflate creates the layout and passes its root to
 * bind. bind looks up twelve required descendants in a fixed order and throws, naming the first id
 * it cannot find. The chart is only located here; no data, axes or styling are applied by this
 * code.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipBatteryUsageWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as the charting library's BarChart type. If the layout holds a different class under
     * barChart, bind fails with a ClassCastException.
     */
    @NonNull
    public final BarChart barChart;

    @NonNull
    public final AppCompatImageView tooltipIcon;

    @NonNull
    public final ConstraintLayout batteryLayout;

    @NonNull
    public final CardView chartCardView;

    @NonNull
    public final Guideline verticalGuideline;

    /**
     * The vlabel fields are declared in the order 10, 100, 20, 30, 40, 50, 60, which is text order
     * rather than numeric. bind looks them up and the constructor takes them in that same order.
     */
    @NonNull
    public final TooltipLabelTextView vlabel10;

    @NonNull
    public final TooltipLabelTextView vlabel100;

    @NonNull
    public final TooltipLabelTextView vlabel20;

    @NonNull
    public final TooltipLabelTextView vlabel30;

    @NonNull
    public final TooltipLabelTextView vlabel40;

    @NonNull
    public final TooltipLabelTextView vlabel50;

    @NonNull
    public final TooltipLabelTextView vlabel60;

    /**
     * Private, so a binding exists only after bind has found all twelve views. Parameters follow
     * bind's lookup order.
     */
    private LayTooltipBatteryUsageWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart barChart,
            @NonNull Guideline verticalGuideline, @NonNull AppCompatImageView tooltipIcon,
            @NonNull ConstraintLayout batteryLayout, @NonNull CardView chartCardView,
            @NonNull TooltipLabelTextView vlabel10, @NonNull TooltipLabelTextView vlabel100,
            @NonNull TooltipLabelTextView vlabel20, @NonNull TooltipLabelTextView vlabel30,
            @NonNull TooltipLabelTextView vlabel40, @NonNull TooltipLabelTextView vlabel50,
            @NonNull TooltipLabelTextView vlabel60) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.verticalGuideline = verticalGuideline;
        this.tooltipIcon = tooltipIcon;
        this.batteryLayout = batteryLayout;
        this.chartCardView = chartCardView;
        this.vlabel10 = vlabel10;
        this.vlabel100 = vlabel100;
        this.vlabel20 = vlabel20;
        this.vlabel30 = vlabel30;
        this.vlabel40 = vlabel40;
        this.vlabel50 = vlabel50;
        this.vlabel60 = vlabel60;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipBatteryUsageWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipBatteryUsageWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than the parent; attaching is handled
        // next.
        View root = inflater.inflate(R.layout.lay_tooltip_battery_usage_widget, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. Lookups cover everything below it, including views
     * nested in batteryLayout or chartCardView.
     */
    @NonNull
    public static LayTooltipBatteryUsageWidgetBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id that
        // failed.
        missingId: {
            id = R.id.barChart;
            BarChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
                break missingId;
            }

            id = R.id.verticalGuideline;
            Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            id = R.id.tooltip_icon;
            AppCompatImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
            if (tooltipIcon == null) {
                break missingId;
            }

            id = R.id.battery_layout;
            ConstraintLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryLayout == null) {
                break missingId;
            }

            id = R.id.chart_card_view;
            CardView chartCardView = ViewBindings.findChildViewById(rootView, id);
            if (chartCardView == null) {
                break missingId;
            }

            id = R.id.vlabel10;
            TooltipLabelTextView vlabel10 = ViewBindings.findChildViewById(rootView, id);
            if (vlabel10 == null) {
                break missingId;
            }

            // Example: if both vlabel20 and vlabel100 are missing, vlabel100 is looked up first,
            // so it is the one reported and vlabel20 is never checked.
            id = R.id.vlabel100;
            TooltipLabelTextView vlabel100 = ViewBindings.findChildViewById(rootView, id);
            if (vlabel100 == null) {
                break missingId;
            }

            id = R.id.vlabel20;
            TooltipLabelTextView vlabel20 = ViewBindings.findChildViewById(rootView, id);
            if (vlabel20 == null) {
                break missingId;
            }

            id = R.id.vlabel30;
            TooltipLabelTextView vlabel30 = ViewBindings.findChildViewById(rootView, id);
            if (vlabel30 == null) {
                break missingId;
            }

            id = R.id.vlabel40;
            TooltipLabelTextView vlabel40 = ViewBindings.findChildViewById(rootView, id);
            if (vlabel40 == null) {
                break missingId;
            }

            id = R.id.vlabel50;
            TooltipLabelTextView vlabel50 = ViewBindings.findChildViewById(rootView, id);
            if (vlabel50 == null) {
                break missingId;
            }

            id = R.id.vlabel60;
            TooltipLabelTextView vlabel60 = ViewBindings.findChildViewById(rootView, id);
            if (vlabel60 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups passed; the root is cast to ConstraintLayout.
            return new LayTooltipBatteryUsageWidgetBinding((ConstraintLayout) rootView, barChart, verticalGuideline,
                    tooltipIcon, batteryLayout, chartCardView, vlabel10, vlabel100, vlabel20, vlabel30, vlabel40,
                    vlabel50, vlabel60);
        }
        // getResourceName turns the failing id into a name of the form package:id/entry for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
