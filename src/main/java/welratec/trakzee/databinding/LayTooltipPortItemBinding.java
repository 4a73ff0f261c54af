/*
 * Exposes the FrameLayout held in its rootView field as this binding's root view.
 */
package welratec.trakzee.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayTooltipPortItemBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
