/*
 * Implements ViewBinding with one ConstraintLayout field that getRoot returns; there are no child
 * view fields, no constructor and no bind method.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayPlaybackTripStickyHeaderIdleBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootLayout;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
