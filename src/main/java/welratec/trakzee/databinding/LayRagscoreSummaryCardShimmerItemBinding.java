/*
 * Exposes a ConstraintLayout root through the ViewBinding contract. getRoot returns the single
 * rootView field as it stands, and no child views are bound.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayRagscoreSummaryCardShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
