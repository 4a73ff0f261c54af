/*
 * Returns a nullable ConstraintLayout root through getRoot; no constructor, inflate or bind in the
 * class assigns that field.
 */
package welratec.trakzee.databinding;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayRfidSummaryCardShimmerItemBinding implements ViewBinding {
  @Nullable
  private ConstraintLayout rootView;

  @Override
  @Nullable
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
