/*
 * Holds typed references to the views of the alert tooltip layout, built from a fresh inflation or
 * from an existing root passed to bind. bind looks up thirteen required descendants in a fixed
 * order and throws, naming the first id it cannot find. Three of them are ConstraintLayout Group
 * helpers, which let callers change the visibility of several referenced views with one call.
 * Which views each Group references is set in the layout, not here.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipAlertWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * A Group is a helper that is never drawn. Setting its visibility applies to every view it
     * references in the layout.
     */
    @NonNull
    public final Group alertGroup;

    @NonNull
    public final Group messageGroup;

    @NonNull
    public final Group timeGroup;

    @NonNull
    public final AppCompatImageView tooltipIcon;

    /**
     * Lower-case names such as alerttextview mirror layout ids written without underscores. Ids
     * such as alert_type become camel case instead.
     */
    @NonNull
    public final TooltipLabelTextView alerttextview;

    @NonNull
    public final AppCompatTextView alertType;

    @NonNull
    public final TooltipLabelTextView messagetextview;

    @NonNull
    public final AppCompatTextView messageValue;

    @NonNull
    public final TooltipLabelTextView tooltipTitle;

    @NonNull
    public final TooltipLabelTextView timetextview;

    @NonNull
    public final AppCompatTextView timeValue;

    /**
     * Private, so a binding exists only after bind has found every view. Arguments are stored
     * unchanged, in bind's lookup order.
     */
    private LayTooltipAlertWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
            @NonNull View divider2, @NonNull Group alertGroup, @NonNull Group messageGroup,
            @NonNull Group timeGroup, @NonNull AppCompatImageView tooltipIcon,
            @NonNull TooltipLabelTextView alerttextview, @NonNull AppCompatTextView alertType,
            @NonNull TooltipLabelTextView messagetextview, @NonNull AppCompatTextView messageValue,
            @NonNull TooltipLabelTextView tooltipTitle, @NonNull TooltipLabelTextView timetextview,
            @NonNull AppCompatTextView timeValue) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.alertGroup = alertGroup;
        this.messageGroup = messageGroup;
        this.timeGroup = timeGroup;
        this.tooltipIcon = tooltipIcon;
        this.alerttextview = alerttextview;
        this.alertType = alertType;
        this.messagetextview = messagetextview;
        this.messageValue = messageValue;
        this.tooltipTitle = tooltipTitle;
        this.timetextview = timetextview;
        this.timeValue = timeValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipAlertWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipAlertWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout root rather than the parent, which bind needs.
        // The parent, when given, is still used for layout parameters.
        View root = inflater.inflate(R.layout.lay_tooltip_alert_widget, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. A view whose class differs from its local variable's
     * type fails with a ClassCastException, not with the missing-view message.
     */
    @NonNull
    public static LayTooltipAlertWidgetBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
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

            // Groups are found under this root like any other view. A layout without alert_group
            // fails here even if the views it would control are present.
            id = R.id.alert_group;
            Group alertGroup = ViewBindings.findChildViewById(rootView, id);
            if (alertGroup == null) {
                break missingId;
            }

            id = R.id.message_group;
            Group messageGroup = ViewBindings.findChildViewById(rootView, id);
            if (messageGroup == null) {
                break missingId;
            }

            id = R.id.time_group;
            Group timeGroup = ViewBindings.findChildViewById(rootView, id);
            if (timeGroup == null) {
                break missingId;
            }

            id = R.id.tooltip_icon;
            AppCompatImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
            if (tooltipIcon == null) {
                break missingId;
            }

            id = R.id.alerttextview;
            TooltipLabelTextView alerttextview = ViewBindings.findChildViewById(rootView, id);
            if (alerttextview == null) {
                break missingId;
            }

            id = R.id.alert_type;
            AppCompatTextView alertType = ViewBindings.findChildViewById(rootView, id);
            if (alertType == null) {
                break missingId;
            }

            id = R.id.messagetextview;
            TooltipLabelTextView messagetextview = ViewBindings.findChildViewById(rootView, id);
            if (messagetextview == null) {
                break missingId;
            }

            id = R.id.message_value;
            AppCompatTextView messageValue = ViewBindings.findChildViewById(rootView, id);
            if (messageValue == null) {
                break missingId;
            }

            id = R.id.tooltip_title;
            TooltipLabelTextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tooltipTitle == null) {
                break missingId;
            }

            id = R.id.timetextview;
            TooltipLabelTextView timetextview = ViewBindings.findChildViewById(rootView, id);
            if (timetextview == null) {
                break missingId;
            }

            id = R.id.time_value;
            AppCompatTextView timeValue = ViewBindings.findChildViewById(rootView, id);
            if (timeValue == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the root is cast to
            // ConstraintLayout here.
            return new LayTooltipAlertWidgetBinding((ConstraintLayout) rootView, divider1, divider2,
                    alertGroup, messageGroup, timeGroup, tooltipIcon, alerttextview, alertType, messagetextview,
                    messageValue, tooltipTitle, timetextview, timeValue);
        }
        // Example: if message_group is missing, divider1, divider2 and alert_group pass, and the
        // reported name ends in id/message_group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
