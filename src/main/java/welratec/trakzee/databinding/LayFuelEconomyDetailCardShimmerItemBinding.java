/*
 * Implements ViewBinding with a single ConstraintLayout field, which getRoot returns; it holds no
 * child view references.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayFuelEconomyDetailCardShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
