/*
 * Implements ViewBinding with a ConstraintLayout root that getRoot returns as that narrowed type,
 * and it has no child view fields.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayWidgetBriefContainerBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
