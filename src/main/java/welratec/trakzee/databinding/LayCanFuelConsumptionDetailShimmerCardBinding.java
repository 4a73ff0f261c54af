/*
 * Wraps an existing ConstraintLayout as a view binding that has no child references.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayCanFuelConsumptionDetailShimmerCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Public and unchecked: the caller supplies the root, and getRoot returns that same instance.
     */
    public LayCanFuelConsumptionDetailShimmerCardBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
