/*
 * Binds the R.layout.B4 view tree to typed fields for a button, a text label and a RecyclerView,
 * with a ConstraintLayout root. inflate builds the tree and delegates to bind, and bind can also
 * be called directly on a tree that already exists. Lookups run in the order R.id.v1, R.id.UN,
 * R.id.Ha0, and the first absent view aborts the whole binding with a NullPointerException naming
 * that ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * A view binding class for the layout <code>B4</code>.
 */
public final class FragmentReminderVehicleListBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button button;

    /**
     * Looked up under R.id.Ha0, the same ID the reminder driver list binding uses for its label.
     */
    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final RecyclerView vehicleList;

    /**
     * Parameters come in lookup order (button, vehicleList, label), not in field declaration
     * order, and the call in bind follows this order.
     */
    private FragmentReminderVehicleListBinding(@NonNull ConstraintLayout root, @NonNull Button button,
                                               @NonNull RecyclerView vehicleList, @NonNull AppCompatTextView label) {
        this.root = root;
        this.button = button;
        this.label = label;
        this.vehicleList = vehicleList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentReminderVehicleListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree itself; it is added to parent afterwards only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.B4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReminderVehicleListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.v1;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.UN;
            RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
            if (vehicleList == null) {
                break missingId;
            }

            id = R.id.Ha0;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new FragmentReminderVehicleListBinding((ConstraintLayout) rootView, button, vehicleList, label);
        }
        // Reached only by a break, so id is the ID whose lookup returned null; getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
