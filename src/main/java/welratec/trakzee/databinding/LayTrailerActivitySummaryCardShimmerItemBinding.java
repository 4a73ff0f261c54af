/*
 * Implements ViewBinding for a ConstraintLayout root; getRoot hands back the rootView field
 * exactly as stored.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayTrailerActivitySummaryCardShimmerItemBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
