/*
 * Holds typed references into the R.layout.C4 layout: two MaterialButtons, a
 * MaterialButtonToggleGroup and a RecyclerView beneath a ConstraintLayout root. inflate creates
 * the tree from the layout and passes it to bind, which resolves each child by ID and builds the
 * instance through the private constructor. Any absent child stops bind with a
 * NullPointerException, so a returned binding always has all four views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import welratec.trakzee.R;

/**
 * A view binding class for the layout <code>C4</code>.
 */
public final class FragmentReportDrawerBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Found under R.id.Py, while secondButton comes from R.id.Sz; both have the same type, so only
     * the IDs tell them apart.
     */
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

    /**
     * Two parameters share the MaterialButton type, so swapping firstButton and secondButton at
     * the call site would compile and silently bind the wrong buttons.
     */
    private FragmentReportDrawerBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton firstButton,
                                        @NonNull MaterialButtonToggleGroup toggleGroup,
                                        @NonNull MaterialButton secondButton, @NonNull RecyclerView list) {
        this.root = root;
        this.firstButton = firstButton;
        this.toggleGroup = toggleGroup;
        this.secondButton = secondButton;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentReportDrawerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout parameters but never attaches; attachToParent alone
        // decides whether parent.addView runs.
        View root = inflater.inflate(R.layout.C4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReportDrawerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // The lookups run in the order Py, sz, Sz, VN; when several views are absent, the one
        // earliest in this order is reported.
        missingId: {
            id = R.id.Py;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.sz;
            MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (toggleGroup == null) {
                break missingId;
            }

            id = R.id.Sz;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.VN;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new FragmentReportDrawerBinding((ConstraintLayout) rootView, firstButton, toggleGroup,
                    secondButton, list);
        }
        // getResourceName maps the failing numeric ID back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
