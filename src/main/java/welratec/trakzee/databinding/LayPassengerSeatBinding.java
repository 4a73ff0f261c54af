/*
 * Binds a layout whose root is itself the seat radio button, so bind performs no child lookup and
 * both fields refer to that one view object.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayPassengerSeatBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton seatButton;

  private LayPassengerSeatBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton seatButton) {
    this.rootView = rootView;
    this.seatButton = seatButton;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPassengerSeatBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException that names rootView; a root of any other
    // type fails at the casts with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailRadioButton seatButton = (ReportDetailRadioButton) rootView;

    return new LayPassengerSeatBinding((ReportDetailRadioButton) rootView, seatButton);
  }
}
