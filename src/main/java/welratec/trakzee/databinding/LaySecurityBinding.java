/*
 * Wraps a layout that consists of a single ReportDetailRadioButton and exposes it both as the root
 * and as radioButton; bind looks up no children.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class LaySecurityBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LaySecurityBinding(@NonNull ReportDetailRadioButton rootView,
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
  public static LaySecurityBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check the binding would be built holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ReportDetailRadioButton radioButton = (ReportDetailRadioButton) rootView;

    return new LaySecurityBinding((ReportDetailRadioButton) rootView, radioButton);
  }
}
