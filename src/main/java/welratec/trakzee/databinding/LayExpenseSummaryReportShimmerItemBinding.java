/*
 * Exposes a ConstraintLayout root through the ViewBinding getRoot contract, with no child view
 * references.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayExpenseSummaryReportShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
