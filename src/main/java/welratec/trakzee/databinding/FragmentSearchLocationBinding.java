/*
 * Maps the R.layout.F4 layout onto typed fields: a FrameLayout and an AppCompatTextView under a
 * ConstraintLayout root. inflate inflates the layout and passes the tree to bind. bind finds
 * R.id.Wq and then R.id.J80, and returns a binding only when both exist; otherwise it throws a
 * NullPointerException with the resource name of the absent ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * A view binding class for the layout <code>F4</code>.
 */
public final class FragmentSearchLocationBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final AppCompatTextView locationText;

    private FragmentSearchLocationBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout layout,
                                          @NonNull AppCompatTextView locationText) {
        this.root = root;
        this.layout = layout;
        this.locationText = locationText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Attaching is kept out of the inflater call and done by hand only when attachToParent is
        // true, so the tree is added to parent at most once.
        View root = inflater.inflate(R.layout.F4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // If R.id.Wq is absent, the block exits before R.id.J80 is searched, so the message names
        // Wq even when both are absent.
        missingId: {
            id = R.id.Wq;
            FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.J80;
            AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups succeed.
            return new FragmentSearchLocationBinding((ConstraintLayout) rootView, layout, locationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
