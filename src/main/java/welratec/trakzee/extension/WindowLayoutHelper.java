/*
 * Sets a window's display cutout mode on layout parameters the caller supplies.
 */
package welratec.trakzee.extension;

import android.view.WindowManager;

public abstract class WindowLayoutHelper {
  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
    params.layoutInDisplayCutoutMode = mode;
  }
}
