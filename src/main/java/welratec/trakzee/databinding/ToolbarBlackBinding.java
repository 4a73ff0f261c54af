/*
 * Implements ViewBinding for a CustomToolbar root; getRoot returns the rootView field directly.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.widget.CustomToolbar;

public final class ToolbarBlackBinding implements ViewBinding {
  @NonNull
  private CustomToolbar rootView;

  @Override
  @NonNull
  public CustomToolbar getRoot() {
    return this.rootView;
  }
}
