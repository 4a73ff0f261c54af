/*
 * Implements the ViewBinding contract by returning the ConstraintLayout held in root from getRoot;
 * no inflate or bind method is defined.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayTripDetailCardShimmerItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
