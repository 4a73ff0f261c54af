/*
 * Binds a layout whose root view is itself a ReportDetailEditText, so bind needs no child lookup,
 * and the root and editText are one object.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class LayFuelBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText editText;

  private LayFuelBinding(@NonNull ReportDetailEditText rootView,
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
  public static LayFuelBinding bind(@NonNull View rootView) {
    // The null check is explicit because no child search exists to fail; a root of any other view
    // class throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailEditText editText = (ReportDetailEditText) rootView;

    return new LayFuelBinding((ReportDetailEditText) rootView, editText);
  }
}
