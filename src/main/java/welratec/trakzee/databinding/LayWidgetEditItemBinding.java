/*
 * Binds the inflated lay_widget_edit_item layout, a LinearLayout root holding a CustomCheckBox and
 * a divider view, to typed fields. inflate creates the view tree and hands it to bind. bind looks
 * up both children by ID and either returns a binding or throws an exception naming the first ID
 * it could not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomCheckBox;

import welratec.trakzee.R;

public final class LayWidgetEditItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomCheckBox checkBox;

    @NonNull
    public final View divider;

    private LayWidgetEditItemBinding(@NonNull LinearLayout rootView,
            @NonNull CustomCheckBox checkBox, @NonNull View divider) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayWidgetEditItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToParent false lets the parent supply layout
        // parameters while the caller decides below whether the view is actually added.
        View root = inflater.inflate(R.layout.lay_widget_edit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayWidgetEditItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so a failed lookup breaks out and the code after
        // the block reports that exact ID. For example, if the checkbox is found but the divider
        // is not, the message names R.id.viewItemDivider.
        missingId: {
            id = R.id.cbWidgetItem;
            CustomCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.viewItemDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children were found.
            return new LayWidgetEditItemBinding((LinearLayout) rootView, checkBox, divider);
        }
        // getResourceName turns the integer ID into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
