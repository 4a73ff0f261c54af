/*
 * Implements ViewBinding by returning its rootView field from getRoot; it has no inflate or bind
 * factory.
 */
package welratec.trakzee.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayJobCheckpointMarkerBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
