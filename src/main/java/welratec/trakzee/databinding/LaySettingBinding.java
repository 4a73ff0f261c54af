/*
 * Exposes a NestedScrollView as the root of a view binding through getRoot.
 */
package welratec.trakzee.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class LaySettingBinding implements ViewBinding {
  private NestedScrollView rootView;

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
