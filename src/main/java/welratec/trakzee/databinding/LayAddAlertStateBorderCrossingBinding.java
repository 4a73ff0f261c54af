/*
 * Binds a LinearLayout root to its single ReportDetailEditText, found under TE. bind either
 * returns a binding whose editText is non-null or throws a NullPointerException naming TE, and
 * getRoot returns the root passed to bind.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayAddAlertStateBorderCrossingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText editText;

  private LayAddAlertStateBorderCrossingBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAddAlertStateBorderCrossingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TE;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after the edit text is found, so a missing child is
      // reported before any root type mismatch.
      return new LayAddAlertStateBorderCrossingBinding((LinearLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
