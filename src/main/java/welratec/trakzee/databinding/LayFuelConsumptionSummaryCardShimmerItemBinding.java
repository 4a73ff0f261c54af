/*
 * Wraps an already inflated ConstraintLayout as a view binding with no child references; the
 * public constructor takes the root directly, with no inflate or bind factory.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayFuelConsumptionSummaryCardShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * getRoot returns exactly this object, so pass the layout the caller inflated.
   */
  public LayFuelConsumptionSummaryCardShimmerItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
