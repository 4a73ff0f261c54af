/*
 * Exposes a ConstraintLayout root through the ViewBinding interface. It has no bind method and no
 * child fields, and getRoot returns whatever rootView holds.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayEstimatedVehicleDistanceBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
