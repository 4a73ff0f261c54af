/*
 * Exposes one View as the binding root through getRoot, with no child lookups or factory methods.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayLineBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
