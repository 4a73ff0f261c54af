/*
 * Exposes a ConstraintLayout root field through ViewBinding's getRoot; the class declares no
 * inflate method, bind method or constructor.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayFuelExpenseSummaryCardShimmerItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
