package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root layout. This binding has no child view fields.
 */
public final class LayTravelSummaryCardFragmentBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
