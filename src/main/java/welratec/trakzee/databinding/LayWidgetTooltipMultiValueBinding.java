/*
 * Implements ViewBinding with a ConstraintLayout root type; getRoot returns the current value of
 * the rootView field.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayWidgetTooltipMultiValueBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
