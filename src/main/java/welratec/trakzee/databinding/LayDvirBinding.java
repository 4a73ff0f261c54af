/*
 * Binds a view that is itself a ReportDetailRadioButton. bind rejects null, casts the view, and
 * stores the same object as both the root and the RadioButton field. There is no inflate, so
 * callers must supply an existing view.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LayDvirBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton RadioButton;

  private LayDvirBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton RadioButton) {
    this.rootView = rootView;
    this.RadioButton = RadioButton;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDvirBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ReportDetailRadioButton RadioButton = (ReportDetailRadioButton) rootView;

    return new LayDvirBinding((ReportDetailRadioButton) rootView, RadioButton);
  }
}
