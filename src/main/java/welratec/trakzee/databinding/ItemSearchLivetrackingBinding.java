/*
 * Exposes a ConstraintLayout root through ViewBinding, with no inflate or bind; getRoot returns
 * the rootView field as held.
 */
package welratec.trakzee.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchLivetrackingBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
