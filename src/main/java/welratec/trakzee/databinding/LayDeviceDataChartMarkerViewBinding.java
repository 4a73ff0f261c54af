/*
 * Exposes a LinearLayout as the root of the device data chart marker binding through ViewBinding's
 * getRoot.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayDeviceDataChartMarkerViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
