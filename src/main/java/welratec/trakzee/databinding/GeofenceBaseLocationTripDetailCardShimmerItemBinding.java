/*
 * Presents a ConstraintLayout as the view binding root; getRoot returns whatever the rootView
 * field currently holds.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GeofenceBaseLocationTripDetailCardShimmerItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
