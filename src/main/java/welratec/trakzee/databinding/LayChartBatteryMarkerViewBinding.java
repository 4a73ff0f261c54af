/*
 * Exposes a LinearLayout as the root view of this binding through ViewBinding's getRoot method.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayChartBatteryMarkerViewBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
