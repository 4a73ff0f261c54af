/*
 * Holds only a ConstraintLayout root and returns it from getRoot(). It declares no child fields
 * and no inflate or bind methods.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class JobTemperatureLoadStateInfoDialogBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
