/*
 * Implements ViewBinding for a ConstraintLayout root; getRoot simply returns whatever the private
 * rootView field holds.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayWidgetTooltipNextLevelBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
