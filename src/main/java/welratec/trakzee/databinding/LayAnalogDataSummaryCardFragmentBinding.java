/*
 * Holds a ConstraintLayout root for the ViewBinding contract and returns it from getRoot; no
 * inflate, bind or child fields exist here.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayAnalogDataSummaryCardFragmentBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
