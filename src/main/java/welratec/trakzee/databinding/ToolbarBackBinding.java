/*
 * Wraps a layout whose root is itself a CustomToolbar, so bind only checks for null and casts.
 * rootView and toolbar refer to the same object.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.widget.CustomToolbar;

public final class ToolbarBackBinding implements ViewBinding {
  @NonNull
  private final CustomToolbar rootView;

  @NonNull
  public final CustomToolbar toolbar;

  private ToolbarBackBinding(@NonNull CustomToolbar rootView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CustomToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBackBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would produce a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomToolbar toolbar = (CustomToolbar) rootView;

    return new ToolbarBackBinding((CustomToolbar) rootView, toolbar);
  }
}
