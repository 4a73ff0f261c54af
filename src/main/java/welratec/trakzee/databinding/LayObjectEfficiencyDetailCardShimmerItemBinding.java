/*
 * Implements ViewBinding for a ConstraintLayout root; getRoot returns whatever the private
 * rootView field currently holds.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayObjectEfficiencyDetailCardShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
