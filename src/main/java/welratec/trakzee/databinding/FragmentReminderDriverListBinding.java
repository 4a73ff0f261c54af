/*
 * Gives typed access to the views of the R.layout.A4 layout: a button, a RecyclerView and a text
 * label under a ConstraintLayout root. Callers get an instance from inflate, which builds the view
 * tree and hands it to bind, or call bind on a tree inflated elsewhere. The constructor is
 * private, and bind either returns an object with every field set or throws, so no field is null
 * once an instance exists.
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
 * A view binding class for the layout <code>A4</code>.
 */
public final class FragmentReminderDriverListBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView driverList;

    @NonNull
    public final AppCompatTextView label;

    private FragmentReminderDriverListBinding(@NonNull ConstraintLayout root, @NonNull Button button,
                                              @NonNull RecyclerView driverList, @NonNull AppCompatTextView label) {
        this.root = root;
        this.button = button;
        this.driverList = driverList;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentReminderDriverListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the tree while still letting it use
        // parent to build layout parameters; the tree is attached only when attachToParent asks
        // for it.
        View root = inflater.inflate(R.layout.A4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReminderDriverListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // If both R.id.o1 and R.id.TN were absent, the first check would break out and the
        // exception would name R.id.o1, since id holds the last ID tried.
        missingId: {
            id = R.id.o1;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.TN;
            RecyclerView driverList = ViewBindings.findChildViewById(rootView, id);
            if (driverList == null) {
                break missingId;
            }

            id = R.id.Ha0;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentReminderDriverListBinding((ConstraintLayout) rootView, button, driverList, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
