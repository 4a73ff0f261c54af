/*
 * Implements ViewBinding with only a ConstraintLayout root field, which getRoot returns, and holds
 * no child view references.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayFuelAbnormalDetailsCardShimmerItemBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
