/*
 * Wraps a layout whose root is itself a ReportDetailEditText, so there are no child lookups. bind
 * casts the given view and exposes it both as the root and as editText.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class LayAbnormalHaltBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText editText;

  private LayAbnormalHaltBinding(@NonNull ReportDetailEditText rootView,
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
  public static LayAbnormalHaltBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as a NullPointerException with message rootView. A
    // non-null view of another class fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailEditText editText = (ReportDetailEditText) rootView;

    return new LayAbnormalHaltBinding((ReportDetailEditText) rootView, editText);
  }
}
