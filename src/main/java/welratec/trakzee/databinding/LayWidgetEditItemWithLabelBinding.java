/*
 * Binds the lay_widget_edit_item_with_label layout to typed fields: a LinearLayout root with a
 * CustomCheckBox, a RelativeLayout container, a DashboardLabelTextView label and a divider.
 * inflate produces the view tree and passes it to bind. bind finds the four children in a fixed
 * order and builds the binding only if every one is present. The checkbox ID cbWidgetItem is the
 * same one LayWidgetEditItemBinding looks up.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomCheckBox;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetEditItemWithLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomCheckBox checkBox;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final DashboardLabelTextView label;

    @NonNull
    public final View divider;

    private LayWidgetEditItemWithLabelBinding(@NonNull LinearLayout rootView,
            @NonNull CustomCheckBox checkBox, @NonNull RelativeLayout container,
            @NonNull DashboardLabelTextView label, @NonNull View divider) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.container = container;
        this.label = label;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayWidgetEditItemWithLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root layout parameters from that
        // parent; adding it is left to the attachToParent check below.
        View root = inflater.inflate(R.layout.lay_widget_edit_item_with_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayWidgetEditItemWithLabelBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order checkbox, container, label, divider, and the first null
        // breaks out with id still set to that lookup. If tvWidgetItemLabel is absent, the message
        // names it and the divider is never searched for.
        missingId: {
            id = R.id.cbWidgetItem;
            CustomCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.rlWidgetItem;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tvWidgetItemLabel;
            DashboardLabelTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // This layout's divider uses R.id.viewDivider, not the viewItemDivider ID bound by
            // LayWidgetEditItemBinding.
            id = R.id.viewDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all four children were found, so a root
            // of another type fails here with ClassCastException rather than the missing-ID
            // exception.
            return new LayWidgetEditItemWithLabelBinding((LinearLayout) rootView, checkBox,
                    container, label, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
