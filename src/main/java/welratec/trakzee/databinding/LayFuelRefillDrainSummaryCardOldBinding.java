/*
 * Implements ViewBinding with a single private ConstraintLayout field that getRoot returns,
 * holding no child view fields.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayFuelRefillDrainSummaryCardOldBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
