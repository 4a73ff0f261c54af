/*
 * Holds a ConstraintLayout field and returns it from getRoot to satisfy ViewBinding; it declares
 * no lookups or child views.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayElockStatusSummaryCardShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
