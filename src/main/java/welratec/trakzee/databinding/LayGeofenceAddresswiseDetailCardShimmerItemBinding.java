/*
 * Declares a view binding whose getRoot returns the ConstraintLayout stored in its one private
 * rootView field.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayGeofenceAddresswiseDetailCardShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
