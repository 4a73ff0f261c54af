/*
 * Implements ViewBinding over a ConstraintLayout root and exposes no child views; getRoot returns
 * the rootView field directly.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TrailerActivityDetailVehicleInfoDialogBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
