/*
 * Binds a layout whose root is itself a ReportDetailRadioButton, so the root and the button field
 * are the same object.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayCheckpointEarlyDelayBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton button;

  private LayCheckpointEarlyDelayBinding(@NonNull ReportDetailRadioButton rootView,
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
  public static LayCheckpointEarlyDelayBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and be stored in the @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is any other type.
    ReportDetailRadioButton button = (ReportDetailRadioButton) rootView;

    return new LayCheckpointEarlyDelayBinding((ReportDetailRadioButton) rootView, button);
  }
}
