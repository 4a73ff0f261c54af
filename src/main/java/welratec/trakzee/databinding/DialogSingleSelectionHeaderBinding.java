/*
 * Holds a ConstraintLayout field and returns it from getRoot; there are no inflate or bind
 * methods.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogSingleSelectionHeaderBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
