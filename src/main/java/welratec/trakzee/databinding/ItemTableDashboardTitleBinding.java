package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes just the layout root, typed as LinearLayout.
 */
public final class ItemTableDashboardTitleBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    private LinearLayout rootView;

    /**
     * Returns the root view of this binding.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
