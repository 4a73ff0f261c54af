/*
 * Gives typed access to a layout whose root is a ConstraintLayout with one required TextView.
 * inflate builds the view tree and passes it to bind. bind can also take a view inflated
 * elsewhere, and it fails with a NullPointerException naming the id when the text view cannot be
 * found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LaySystemLogErrorListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView logText;

    private LaySystemLogErrorListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView logText) {
        this.rootView = rootView;
        this.logText = logText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LaySystemLogErrorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent's layout params while returning the
        // layout's own root, which bind needs. The view is added to the parent afterward only on
        // request, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.Zb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LaySystemLogErrorListBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.Oi0;
            TextView logText = ViewBindings.findChildViewById(rootView, id);
            if (logText == null) {
                break missingId;
            }

            return new LaySystemLogErrorListBinding((ConstraintLayout) rootView, logText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
