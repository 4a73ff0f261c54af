/*
 * Holds a CardView field and returns it as the root that the ViewBinding contract requires.
 */
package welratec.trakzee.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayWidgetHorizontalChartBinding implements ViewBinding {

    private CardView root;

    @Override
    public CardView getRoot() {
        return root;
    }
}
