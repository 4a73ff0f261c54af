/*
 * Binds a list item whose ConstraintLayout root contains a single PortTextView. inflate creates
 * the item and delegates to bind, which fails with a NullPointerException naming the id if that
 * view is absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.PortTextView;

public final class LayTemperatureDashboardSensorPortListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PortTextView portText;

    private LayTemperatureDashboardSensorPortListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull PortTextView portText) {
        this.rootView = rootView;
        this.portText = portText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTemperatureDashboardSensorPortListItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, but attachment waits for addView so that
        // bind receives the item root rather than the parent.
        View root = inflater.inflate(R.layout.cc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTemperatureDashboardSensorPortListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.hd0;
            // The found view must be a PortTextView or a subclass. A view of another class with
            // this id throws ClassCastException on assignment instead of reaching the null check.
            PortTextView portText = ViewBindings.findChildViewById(rootView, id);
            if (portText == null) {
                break missingId;
            }

            return new LayTemperatureDashboardSensorPortListItemBinding((ConstraintLayout) rootView,
                    portText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
