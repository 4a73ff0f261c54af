/*
 * Implements ViewBinding for a RelativeLayout root; getRoot returns whatever its one field holds.
 */
package welratec.trakzee.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayPortBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
