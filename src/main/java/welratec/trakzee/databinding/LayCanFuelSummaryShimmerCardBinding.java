/*
 * A minimal ViewBinding whose only behaviour is returning its rootView field from getRoot.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayCanFuelSummaryShimmerCardBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
