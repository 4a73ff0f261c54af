/*
 * Wraps a layout made of a single ReportDetailEditText, which serves as both the root and the
 * editText field. bind looks nothing up by ID: a null view throws a NullPointerException with the
 * message "rootView", and a view of another type throws ClassCastException at the cast.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class LayBaseUnauthorizedOverstayBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText editText;

  private LayBaseUnauthorizedOverstayBinding(@NonNull ReportDetailEditText rootView,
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
  public static LayBaseUnauthorizedOverstayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailEditText editText = (ReportDetailEditText) rootView;

    return new LayBaseUnauthorizedOverstayBinding((ReportDetailEditText) rootView, editText);
  }
}
