/*
 * Holds typed references to the views of the battery-status tooltip layout. inflate creates the
 * layout and passes its root to bind, which looks up nine required descendants in a fixed order.
 * If one is missing, bind stops and throws, naming that id. A successful bind returns a holder
 * whose final fields and getRoot all refer to the one inflated tree.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipBatteryStatutsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class with the divider1 id is accepted.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final AppCompatImageView tooltipIcon;

    /**
     * Uses the same id, current_leveltextview, as the battery-level binding. Each binding searches
     * only below its own root, so the two never see each other's view.
     */
    @NonNull
    public final TooltipLabelTextView currentLeveltextview;

    @NonNull
    public final AppCompatTextView currentLevelPercentage;

    @NonNull
    public final AppCompatTextView currentLevelValue;

    @NonNull
    public final TooltipLabelTextView averagetextview;

    @NonNull
    public final AppCompatTextView averageValue;

    @NonNull
    public final AppCompatTextView averageStatus;

    @NonNull
    public final TooltipLabelTextView tooltipTitle;

    /**
     * Private and only called from bind, with arguments in lookup order.
     */
    private LayTooltipBatteryStatutsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
            @NonNull AppCompatImageView tooltipIcon, @NonNull TooltipLabelTextView currentLeveltextview,
            @NonNull AppCompatTextView currentLevelPercentage, @NonNull AppCompatTextView currentLevelValue,
            @NonNull TooltipLabelTextView averagetextview, @NonNull AppCompatTextView averageValue,
            @NonNull AppCompatTextView averageStatus, @NonNull TooltipLabelTextView tooltipTitle) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.tooltipIcon = tooltipIcon;
        this.currentLeveltextview = currentLeveltextview;
        this.currentLevelPercentage = currentLevelPercentage;
        this.currentLevelValue = currentLevelValue;
        this.averagetextview = averagetextview;
        this.averageValue = averageValue;
        this.averageStatus = averageStatus;
        this.tooltipTitle = tooltipTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipBatteryStatutsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipBatteryStatutsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the root itself; a non-null parent still supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.lay_tooltip_battery_statuts, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. A missing view found by bind
            // afterwards throws with the root already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing all nine ids below it; the root's own id is
     * not searched.
     */
    @NonNull
    public static LayTooltipBatteryStatutsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        // A failed lookup leaves its id in id and jumps past the return to the error path.
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.tooltip_icon;
            AppCompatImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
            if (tooltipIcon == null) {
                break missingId;
            }

            id = R.id.current_leveltextview;
            TooltipLabelTextView currentLeveltextview = ViewBindings.findChildViewById(rootView, id);
            if (currentLeveltextview == null) {
                break missingId;
            }

            id = R.id.current_level_percentage;
            AppCompatTextView currentLevelPercentage = ViewBindings.findChildViewById(rootView, id);
            if (currentLevelPercentage == null) {
                break missingId;
            }

            id = R.id.current_level_value;
            AppCompatTextView currentLevelValue = ViewBindings.findChildViewById(rootView, id);
            if (currentLevelValue == null) {
                break missingId;
            }

            id = R.id.averagetextview;
            TooltipLabelTextView averagetextview = ViewBindings.findChildViewById(rootView, id);
            if (averagetextview == null) {
                break missingId;
            }

            id = R.id.average_value;
            AppCompatTextView averageValue = ViewBindings.findChildViewById(rootView, id);
            if (averageValue == null) {
                break missingId;
            }

            id = R.id.average_status;
            AppCompatTextView averageStatus = ViewBindings.findChildViewById(rootView, id);
            if (averageStatus == null) {
                break missingId;
            }

            id = R.id.tooltip_title;
            TooltipLabelTextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tooltipTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed.
            return new LayTooltipBatteryStatutsBinding((ConstraintLayout) rootView, divider1, tooltipIcon,
                    currentLeveltextview, currentLevelPercentage, currentLevelValue, averagetextview, averageValue,
                    averageStatus, tooltipTitle);
        }
        // Example: if average_value is missing, the six earlier lookups pass and the name reported
        // ends in id/average_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
