/*
 * Implements ViewBinding with a single private ConstraintLayout field that getRoot returns as the
 * root.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayTooltipShimmerDefaultWidgetBinding implements ViewBinding {
  private ConstraintLayout view;

  @Override
  public ConstraintLayout getRoot() {
    return view;
  }
}
