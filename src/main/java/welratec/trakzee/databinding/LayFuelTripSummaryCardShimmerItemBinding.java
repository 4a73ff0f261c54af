/*
 * Holds a ConstraintLayout reference and returns it from getRoot, meeting the ViewBinding
 * interface without any child views.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayFuelTripSummaryCardShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
