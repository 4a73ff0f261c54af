/*
 * Binds a layout whose root is itself a report-detail radio button, so the binding has no children
 * to look up. bind casts the root and stores it twice, once as the root and once as button.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayShipEngine3Binding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton button;

  private LayShipEngine3Binding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShipEngine3Binding bind(@NonNull View rootView) {
    // This is the only check in bind. A null rootView throws NullPointerException here before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly because the button is the root itself. A different view type
    // throws ClassCastException, and both fields end up referring to this one object.
    ReportDetailRadioButton button = (ReportDetailRadioButton) rootView;

    return new LayShipEngine3Binding((ReportDetailRadioButton) rootView, button);
  }
}
