/*
 * Wraps whatever ConstraintLayout is handed to its public constructor and returns it from getRoot.
 * It does no inflation or id lookups, so any existing root can be wrapped.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LayInactiveCardFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public LayInactiveCardFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
