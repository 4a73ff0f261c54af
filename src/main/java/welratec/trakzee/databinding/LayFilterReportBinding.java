/*
 * Exposes the root ConstraintLayout of a filter report layout through the ViewBinding interface,
 * via getRoot, without child fields.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayFilterReportBinding implements ViewBinding {
  private ConstraintLayout rootLayout;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
