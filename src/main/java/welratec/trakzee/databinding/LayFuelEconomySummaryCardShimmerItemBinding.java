/*
 * Holds only a ConstraintLayout root field and returns it from getRoot, offering no inflate or
 * bind factory.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayFuelEconomySummaryCardShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
