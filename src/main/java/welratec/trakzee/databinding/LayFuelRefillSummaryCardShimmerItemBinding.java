/*
 * Implements ViewBinding with one private ConstraintLayout field, rootLayout, which getRoot
 * returns; no views, inflate or bind methods are declared.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayFuelRefillSummaryCardShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }


}
