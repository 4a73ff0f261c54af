/*
 * Binds a small layout that pairs a PasswordEditText with a Material TextInputLayout under a
 * ConstraintLayout root. Both inflate overloads build R.layout.Q8 and hand its root to bind, which
 * finds both children by id or throws naming the one it could not find.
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

import com.google.android.material.textfield.TextInputLayout;

import welratec.trakzee.R;
import welratec.trakzee.widget.PasswordEditText;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LayImmobilizePinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PasswordEditText pinField;

    @NonNull
    public final TextInputLayout pinLayout;

    private LayImmobilizePinBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull PasswordEditText pinField, @NonNull TextInputLayout pinLayout) {
        this.rootView = rootView;
        this.pinField = pinField;
        this.pinLayout = pinLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Passes a null parent and false. The layout is built detached, gets no parent-derived layout
    // parameters, and the addView branch is never taken.
    @NonNull
    public static LayImmobilizePinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // parent must be non-null when attachToParent is true, because the root is added to it by hand
    // after inflating with attachToRoot false.
    @NonNull
    public static LayImmobilizePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.Q8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayImmobilizePinBinding bind(@NonNull View rootView) {
        // id is set before each search. So if R.id.I8 is found but R.id.Ox is not, id holds
        // R.id.Ox when control reaches the throw.
        int id;
        id = R.id.I8;
        PasswordEditText pinField = ViewBindings.findChildViewById(rootView, id);
        if (pinField != null) {
            id = R.id.Ox;
            TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinLayout != null) {
                return new LayImmobilizePinBinding((ConstraintLayout) rootView, pinField, pinLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
