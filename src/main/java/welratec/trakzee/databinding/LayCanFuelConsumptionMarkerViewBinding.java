/*
 * Wraps an existing LinearLayout as a view binding that has no child references.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayCanFuelConsumptionMarkerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The caller supplies the root directly; nothing is looked up, so construction cannot fail.
     */
    public LayCanFuelConsumptionMarkerViewBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
