/*
 * Returns a LinearLayout root through getRoot; it has no inflate or bind factories and holds no
 * child views.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FilterFragmentVehicleTireBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
