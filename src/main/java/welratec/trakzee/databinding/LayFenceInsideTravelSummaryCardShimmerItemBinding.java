/*
 * Exposes the root ConstraintLayout of a shimmer card layout through the ViewBinding interface,
 * via getRoot, with no child view fields.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayFenceInsideTravelSummaryCardShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
