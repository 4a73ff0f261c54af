/*
 * Holds typed references to the views of the battery-level tooltip layout. Either inflate overload
 * hands the new root to bind, which checks ten required descendants in order and throws on the
 * first one missing. Besides icons and labels, the layout contains a guideline, a nested
 * ConstraintLayout and a CardView. The lookups search the whole tree below the root, so views
 * nested inside those containers are found by the same calls.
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

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipBatteryLevelWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView tooltipIcon;

    @NonNull
    public final AppCompatImageView batteryIcon2;

    @NonNull
    public final AppCompatImageView batteryIcon3;

    /**
     * A nested ConstraintLayout distinct from rootView. bind only requires that it exists and does
     * not check its contents.
     */
    @NonNull
    public final ConstraintLayout batteryLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TooltipLabelTextView currentLevelStatus;

    @NonNull
    public final TooltipLabelTextView currentLeveltextview;

    @NonNull
    public final TooltipLabelTextView maxStatus;

    @NonNull
    public final TooltipLabelTextView maxtextview;

    /**
     * Declared last among the fields but passed second to the constructor and looked up first in
     * bind. Constructor parameter order, not field order, is what bind's call must match.
     */
    @NonNull
    public final Guideline verticalGuideline;

    /**
     * Private, so instances come only from bind once all ten views are found.
     */
    private LayTooltipBatteryLevelWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline verticalGuideline, @NonNull AppCompatImageView tooltipIcon,
            @NonNull AppCompatImageView batteryIcon2, @NonNull AppCompatImageView batteryIcon3,
            @NonNull ConstraintLayout batteryLayout, @NonNull CardView cardView,
            @NonNull TooltipLabelTextView currentLevelStatus, @NonNull TooltipLabelTextView currentLeveltextview,
            @NonNull TooltipLabelTextView maxStatus, @NonNull TooltipLabelTextView maxtextview) {
        this.rootView = rootView;
        this.verticalGuideline = verticalGuideline;
        this.tooltipIcon = tooltipIcon;
        this.batteryIcon2 = batteryIcon2;
        this.batteryIcon3 = batteryIcon3;
        this.batteryLayout = batteryLayout;
        this.cardView = cardView;
        this.currentLevelStatus = currentLevelStatus;
        this.currentLeveltextview = currentLeveltextview;
        this.maxStatus = maxStatus;
        this.maxtextview = maxtextview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipBatteryLevelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipBatteryLevelWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; attaching, if requested, happens on the
        // next lines.
        View root = inflater.inflate(R.layout.lay_tooltip_battery_level_widget, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. A view found under an id but of another class raises
     * ClassCastException at the assignment.
     */
    @NonNull
    public static LayTooltipBatteryLevelWidgetBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // A Guideline is a ConstraintLayout helper that is never drawn, but it still has to be
            // present under this id for bind to succeed.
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

            id = R.id.battery_icon2;
            AppCompatImageView batteryIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (batteryIcon2 == null) {
                break missingId;
            }

            id = R.id.battery_icon3;
            AppCompatImageView batteryIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (batteryIcon3 == null) {
                break missingId;
            }

            id = R.id.battery_layout;
            ConstraintLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryLayout == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.current_level_status;
            TooltipLabelTextView currentLevelStatus = ViewBindings.findChildViewById(rootView, id);
            if (currentLevelStatus == null) {
                break missingId;
            }

            id = R.id.current_leveltextview;
            TooltipLabelTextView currentLeveltextview = ViewBindings.findChildViewById(rootView, id);
            if (currentLeveltextview == null) {
                break missingId;
            }

            id = R.id.max_status;
            TooltipLabelTextView maxStatus = ViewBindings.findChildViewById(rootView, id);
            if (maxStatus == null) {
                break missingId;
            }

            id = R.id.maxtextview;
            TooltipLabelTextView maxtextview = ViewBindings.findChildViewById(rootView, id);
            if (maxtextview == null) {
                break missingId;
            }

            // Every lookup passed; the root is cast to ConstraintLayout and all ten views are
            // handed over in constructor order.
            return new LayTooltipBatteryLevelWidgetBinding((ConstraintLayout) rootView, verticalGuideline,
                    tooltipIcon, batteryIcon2, batteryIcon3, batteryLayout, cardView, currentLevelStatus,
                    currentLeveltextview, maxStatus, maxtextview);
        }
        // Example: if battery_icon3 is missing, the guideline, tooltip_icon and battery_icon2
        // lookups pass. The message names a resource of the form package:id/battery_icon3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
