/*
 * Treats a lone ReportDetailEditText as the whole layout, exposing it as both root and editText.
 * bind checks only for null, throwing a NullPointerException with the message "rootView", then
 * casts, so any other view type fails with ClassCastException.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class LayBatteryThresholdBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText editText;

  private LayBatteryThresholdBinding(@NonNull ReportDetailEditText rootView,
      @NonNull ReportDetailEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ReportDetailEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBatteryThresholdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailEditText editText = (ReportDetailEditText) rootView;

    return new LayBatteryThresholdBinding((ReportDetailEditText) rootView, editText);
  }
}
