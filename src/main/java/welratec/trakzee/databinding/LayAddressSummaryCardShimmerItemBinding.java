/*
 * Implements ViewBinding with only a getRoot method returning the private rootView field; the
 * class declares no bind or inflate method.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the address summary card shimmer item.
 */
public final class LayAddressSummaryCardShimmerItemBinding implements ViewBinding {

    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
