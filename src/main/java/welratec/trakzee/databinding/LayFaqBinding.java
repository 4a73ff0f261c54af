/*
 * Exposes a FrameLayout root through the ViewBinding getRoot contract, with no child view
 * references.
 */
package welratec.trakzee.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayFaqBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
