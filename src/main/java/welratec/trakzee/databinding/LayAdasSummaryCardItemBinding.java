/*
 * Holds a ConstraintLayout as a ViewBinding root with no child view fields; getRoot simply returns
 * the stored rootView.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayAdasSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
