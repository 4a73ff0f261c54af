/*
 * Implements ViewBinding with one ConstraintLayout field that getRoot returns, and declares no
 * child view fields and no inflate or bind factory.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayTemperatureDashboarCardShimmerItemBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
