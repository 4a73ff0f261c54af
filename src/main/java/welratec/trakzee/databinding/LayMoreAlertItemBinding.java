/*
 * Implements ViewBinding for a LinearLayout root, with getRoot returning whatever the private
 * rootView field holds.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayMoreAlertItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
