/*
 * Implements ViewBinding for a RelativeLayout root; getRoot returns the rootView field, and no
 * other views or factories are declared.
 */
package welratec.trakzee.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayStickyHeaderBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
