/*
 * Exposes a FrameLayout as the root of the full screen snapshot dialog binding via ViewBinding's
 * getRoot.
 */
package welratec.trakzee.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayDialogFullScreenSnapshotBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
