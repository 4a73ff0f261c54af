/*
 * Holds a ConstraintLayout root for the ViewBinding interface and returns it from getRoot; it
 * exposes no child views.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayAnalogSummaryCardShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
