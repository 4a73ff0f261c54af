/*
 * Wraps a ConstraintLayout that the caller already built as a ViewBinding; it looks up no child
 * views, and getRoot returns that layout unchanged.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayTravelSummaryCardFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    public LayTravelSummaryCardFragmentBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
