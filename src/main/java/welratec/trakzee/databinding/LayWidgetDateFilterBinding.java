/*
 * Implements ViewBinding for a layout that is a single AppCompatTextView, which getRoot returns as
 * that narrowed type.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayWidgetDateFilterBinding implements ViewBinding {

    @NonNull
    private AppCompatTextView root;

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return root;
    }
}
