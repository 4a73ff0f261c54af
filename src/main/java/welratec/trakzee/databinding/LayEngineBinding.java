/*
 * Wraps a layout whose root is itself a ReportDetailRadioButton. bind checks for null, then casts
 * the root and stores it twice, so button and getRoot refer to the same object.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayEngineBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton button;

  private LayEngineBinding(@NonNull ReportDetailRadioButton rootView,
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
  public static LayEngineBinding bind(@NonNull View rootView) {
    // Null input fails here with a NullPointerException whose message is "rootView", before the
    // cast. A non-null view of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailRadioButton button = (ReportDetailRadioButton) rootView;

    return new LayEngineBinding((ReportDetailRadioButton) rootView, button);
  }
}
