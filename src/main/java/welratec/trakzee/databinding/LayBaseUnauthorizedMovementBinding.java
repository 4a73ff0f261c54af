/*
 * Wraps a layout whose root is itself a ReportDetailEditText, so getRoot and editText return the
 * same view. bind does no child lookup: it rejects a null view with a NullPointerException whose
 * message is "rootView", and any other view type fails the cast with ClassCastException.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class LayBaseUnauthorizedMovementBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText editText;

  private LayBaseUnauthorizedMovementBinding(@NonNull ReportDetailEditText rootView,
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
  public static LayBaseUnauthorizedMovementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailEditText editText = (ReportDetailEditText) rootView;

    return new LayBaseUnauthorizedMovementBinding((ReportDetailEditText) rootView, editText);
  }
}
