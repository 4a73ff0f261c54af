/*
 * Implements ViewBinding with a ConstraintLayout root, returned as-is by getRoot, and looks up no
 * child views.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayMasterSummaryCardFragmentBinding implements ViewBinding {

  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
