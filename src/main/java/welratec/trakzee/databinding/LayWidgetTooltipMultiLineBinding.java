/*
 * Implements ViewBinding over a ConstraintLayout root, and getRoot hands back the value in its
 * rootView field.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayWidgetTooltipMultiLineBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
