/*
 * Holds typed references to the views of the AdBlue tooltip layout so callers can set text and
 * images without looking views up by id. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up eighteen required descendants in a fixed order and stops at the
 * first one it cannot find, reporting that id by resource name. A successful bind returns a holder
 * whose final fields, and getRoot, all point into one view tree. The holder can be built as soon
 * as that tree exists.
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

public final class LayTooltipAdBlueWidgetBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the same object bind received and cast, and it is the
     * view to add to or remove from a parent; the public fields point at its descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class carrying this id satisfies bind.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * The tooltip_icon and tooltip_title ids are also looked up by the other tooltip bindings.
     * Each lookup is scoped to the root being bound, so the shared id resolves to this layout's
     * own view.
     */
    @NonNull
    public final AppCompatImageView tooltipIcon;

    @NonNull
    public final AppCompatImageView adblueIcon;

    /**
     * Each label field uses the project's TooltipLabelTextView type. If a view with this id exists
     * but is of another class, bind fails with a ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final TooltipLabelTextView adblueLabel;

    @NonNull
    public final AppCompatTextView adbluePercentage;

    @NonNull
    public final AppCompatTextView adblueStatus;

    @NonNull
    public final TooltipLabelTextView adblueLevelLabel;

    @NonNull
    public final AppCompatTextView adblueAveragePercentage;

    @NonNull
    public final AppCompatTextView adblueAverageStatus;

    @NonNull
    public final AppCompatTextView adblueCurrentPercentage;

    @NonNull
    public final AppCompatTextView adblueCurrentStatus;

    @NonNull
    public final TooltipLabelTextView adblueRangeLabel;

    @NonNull
    public final AppCompatTextView adblueMaxPercentage;

    @NonNull
    public final AppCompatTextView adblueMaxStatus;

    @NonNull
    public final AppCompatTextView adblueMinPercentage;

    @NonNull
    public final AppCompatTextView adblueMinStatus;

    @NonNull
    public final TooltipLabelTextView tooltipTitle;

    /**
     * Private, so instances come only from bind after every view has been found. Parameter order
     * follows bind's lookup order, and the call in bind must match it position by position.
     */
    private LayTooltipAdBlueWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
            @NonNull View divider2, @NonNull AppCompatImageView tooltipIcon,
            @NonNull AppCompatImageView adblueIcon, @NonNull TooltipLabelTextView adblueLabel,
            @NonNull AppCompatTextView adbluePercentage, @NonNull AppCompatTextView adblueStatus,
            @NonNull TooltipLabelTextView adblueLevelLabel, @NonNull AppCompatTextView adblueAveragePercentage,
            @NonNull AppCompatTextView adblueAverageStatus, @NonNull AppCompatTextView adblueCurrentPercentage,
            @NonNull AppCompatTextView adblueCurrentStatus, @NonNull TooltipLabelTextView adblueRangeLabel,
            @NonNull AppCompatTextView adblueMaxPercentage, @NonNull AppCompatTextView adblueMaxStatus,
            @NonNull AppCompatTextView adblueMinPercentage, @NonNull AppCompatTextView adblueMinStatus,
            @NonNull TooltipLabelTextView tooltipTitle) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.tooltipIcon = tooltipIcon;
        this.adblueIcon = adblueIcon;
        this.adblueLabel = adblueLabel;
        this.adbluePercentage = adbluePercentage;
        this.adblueStatus = adblueStatus;
        this.adblueLevelLabel = adblueLevelLabel;
        this.adblueAveragePercentage = adblueAveragePercentage;
        this.adblueAverageStatus = adblueAverageStatus;
        this.adblueCurrentPercentage = adblueCurrentPercentage;
        this.adblueCurrentStatus = adblueCurrentStatus;
        this.adblueRangeLabel = adblueRangeLabel;
        this.adblueMaxPercentage = adblueMaxPercentage;
        this.adblueMaxStatus = adblueMaxStatus;
        this.adblueMinPercentage = adblueMinPercentage;
        this.adblueMinStatus = adblueMinStatus;
        this.tooltipTitle = tooltipTitle;
    }

    /**
     * Returns the ConstraintLayout whose descendants the fields refer to. After inflate with
     * attachToParent true, this view is already a child of that parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout parameters for the root. Its XML layout_
     * attributes are therefore not applied, and a parent that later adds it supplies its own
     * defaults.
     */
    @NonNull
    public static LayTooltipAdBlueWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipAdBlueWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than the parent. A
        // non-null parent still lets the inflater build matching layout parameters, so attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.lay_tooltip_ad_blue_widget, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent whenever attachToParent is true. The root is
            // appended as the parent's last child.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws while the root is already in the
        // parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout, and all eighteen ids must be present
     * somewhere below it. findChildViewById searches only the root's descendants, so the root's
     * own id never matches.
     */
    @NonNull
    public static LayTooltipAdBlueWidgetBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below, and id
        // still holds the id that failed. A normal exit cannot happen because the block ends in a
        // return.
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            // Lookup order decides which id is named when several are missing. It is the order of
            // the constructor's parameters.
            id = R.id.tooltip_icon;
            AppCompatImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
            if (tooltipIcon == null) {
                break missingId;
            }

            id = R.id.adblue_icon;
            AppCompatImageView adblueIcon = ViewBindings.findChildViewById(rootView, id);
            if (adblueIcon == null) {
                break missingId;
            }

            id = R.id.adblue_label;
            TooltipLabelTextView adblueLabel = ViewBindings.findChildViewById(rootView, id);
            if (adblueLabel == null) {
                break missingId;
            }

            id = R.id.adblue_percentage;
            AppCompatTextView adbluePercentage = ViewBindings.findChildViewById(rootView, id);
            if (adbluePercentage == null) {
                break missingId;
            }

            id = R.id.adblue_status;
            AppCompatTextView adblueStatus = ViewBindings.findChildViewById(rootView, id);
            if (adblueStatus == null) {
                break missingId;
            }

            id = R.id.adblue_level_label;
            TooltipLabelTextView adblueLevelLabel = ViewBindings.findChildViewById(rootView, id);
            if (adblueLevelLabel == null) {
                break missingId;
            }

            id = R.id.adblue_average_percentage;
            AppCompatTextView adblueAveragePercentage = ViewBindings.findChildViewById(rootView, id);
            if (adblueAveragePercentage == null) {
                break missingId;
            }

            id = R.id.adblue_average_status;
            AppCompatTextView adblueAverageStatus = ViewBindings.findChildViewById(rootView, id);
            if (adblueAverageStatus == null) {
                break missingId;
            }

            id = R.id.adblue_current_percentage;
            AppCompatTextView adblueCurrentPercentage = ViewBindings.findChildViewById(rootView, id);
            if (adblueCurrentPercentage == null) {
                break missingId;
            }

            id = R.id.adblue_current_status;
            AppCompatTextView adblueCurrentStatus = ViewBindings.findChildViewById(rootView, id);
            if (adblueCurrentStatus == null) {
                break missingId;
            }

            id = R.id.adblue_range_label;
            TooltipLabelTextView adblueRangeLabel = ViewBindings.findChildViewById(rootView, id);
            if (adblueRangeLabel == null) {
                break missingId;
            }

            id = R.id.adblue_max_percentage;
            AppCompatTextView adblueMaxPercentage = ViewBindings.findChildViewById(rootView, id);
            if (adblueMaxPercentage == null) {
                break missingId;
            }

            id = R.id.adblue_max_status;
            AppCompatTextView adblueMaxStatus = ViewBindings.findChildViewById(rootView, id);
            if (adblueMaxStatus == null) {
                break missingId;
            }

            id = R.id.adblue_min_percentage;
            AppCompatTextView adblueMinPercentage = ViewBindings.findChildViewById(rootView, id);
            if (adblueMinPercentage == null) {
                break missingId;
            }

            id = R.id.adblue_min_status;
            AppCompatTextView adblueMinStatus = ViewBindings.findChildViewById(rootView, id);
            if (adblueMinStatus == null) {
                break missingId;
            }

            id = R.id.tooltip_title;
            TooltipLabelTextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tooltipTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The cast assumes the layout's root
            // element is a ConstraintLayout.
            return new LayTooltipAdBlueWidgetBinding((ConstraintLayout) rootView, divider1, divider2,
                    tooltipIcon, adblueIcon, adblueLabel, adbluePercentage, adblueStatus, adblueLevelLabel,
                    adblueAveragePercentage, adblueAverageStatus, adblueCurrentPercentage, adblueCurrentStatus,
                    adblueRangeLabel, adblueMaxPercentage, adblueMaxStatus, adblueMinPercentage, adblueMinStatus,
                    tooltipTitle);
        }
        // Example: if adblue_status is absent, the first six lookups pass and id is
        // R.id.adblue_status. getResourceName then yields a name of the form
        // package:id/adblue_status.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported; ids after it in the order above are never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
