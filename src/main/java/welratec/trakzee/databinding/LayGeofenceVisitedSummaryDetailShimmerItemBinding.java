/*
 * Meets the ViewBinding contract with one ConstraintLayout root, returned from getRoot; it holds
 * no child view fields.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayGeofenceVisitedSummaryDetailShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
