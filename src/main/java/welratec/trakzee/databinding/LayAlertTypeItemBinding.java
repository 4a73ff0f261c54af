/*
 * Exposes only a ConstraintLayout root through getRoot, the single member the ViewBinding
 * interface requires, with no child view fields.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayAlertTypeItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
