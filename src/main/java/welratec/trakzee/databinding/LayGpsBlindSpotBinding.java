/*
 * Binds a layout whose root view is itself a ReportDetailRadioButton, so bind does no child
 * lookup. It casts the root and stores it twice, as rootView and as rbGPSBlindSpot, and both
 * fields therefore refer to the same object.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayGpsBlindSpotBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton rbGPSBlindSpot;

  private LayGpsBlindSpotBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton rbGPSBlindSpot) {
    this.rootView = rootView;
    this.rbGPSBlindSpot = rbGPSBlindSpot;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGpsBlindSpotBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, with the parameter name as the message, because the @NonNull
    // annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    ReportDetailRadioButton rbGPSBlindSpot = (ReportDetailRadioButton) rootView;

    return new LayGpsBlindSpotBinding((ReportDetailRadioButton) rootView, rbGPSBlindSpot);
  }
}
