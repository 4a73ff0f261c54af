/*
 * Exposes a ConstraintLayout as the root of a ViewBinding with no child view fields and no factory
 * method, only getRoot returning the rootView field.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayAdasObjectSummaryCardShimmerItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
