/*
 * Binds a layout that consists of a single ReportDetailRadioButton. The root itself is the only
 * exposed view, so bind does no id lookups.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayEmergencyLightsBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayEmergencyLightsBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEmergencyLightsBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, with the parameter name as the message, before the casts below run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // radioButton and rootView refer to the same object. A root of any other type throws
    // ClassCastException here.
    ReportDetailRadioButton radioButton = (ReportDetailRadioButton) rootView;

    return new LayEmergencyLightsBinding((ReportDetailRadioButton) rootView, radioButton);
  }
}
