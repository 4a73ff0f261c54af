/*
 * Exposes a CustomToolbar root as both the binding root and the toolbar field, with no child
 * lookups. bind rejects null and casts the root.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.widget.CustomToolbar;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final CustomToolbar rootView;

  @NonNull
  public final CustomToolbar toolbar;

  private ToolbarBinding(@NonNull CustomToolbar rootView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CustomToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here, before the binding is
    // constructed.
    CustomToolbar toolbar = (CustomToolbar) rootView;

    return new ToolbarBinding((CustomToolbar) rootView, toolbar);
  }
}
