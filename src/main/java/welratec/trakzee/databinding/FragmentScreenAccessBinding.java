/*
 * Wraps the R.layout.E4 tree, a NestedScrollView holding one ReportDetailTextView, for typed
 * access. inflate builds the tree and hands it to bind, which resolves the single text view by
 * R.id.qI and either returns the binding or throws a NullPointerException naming that ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * A view binding class for the layout <code>E4</code>.
 */
public final class FragmentScreenAccessBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final ReportDetailTextView textView;

    private FragmentScreenAccessBinding(@NonNull NestedScrollView root, @NonNull ReportDetailTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentScreenAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater uses parent only for layout parameters; the tree joins parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.E4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScreenAccessBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // With only one lookup, the error path can only ever report R.id.qI.
        missingId: {
            id = R.id.qI;
            ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView; any other type throws
            // ClassCastException.
            return new FragmentScreenAccessBinding((NestedScrollView) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
