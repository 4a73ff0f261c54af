/*
 * Binds a layout with a LinearLayout root to two ReportDetailEditText fields and a
 * ReportDetailTextView. Only bind is offered, so callers pass an already inflated root. bind looks
 * up R.id.wE, R.id.xE and R.id.MK in that order and throws with the first one absent.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayRoadFenceDeviationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText startEdit;

  @NonNull
  public final ReportDetailEditText endEdit;

  @NonNull
  public final ReportDetailTextView deviationText;

  private LayRoadFenceDeviationBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText startEdit, @NonNull ReportDetailEditText endEdit,
      @NonNull ReportDetailTextView deviationText) {
    this.rootView = rootView;
    this.startEdit = startEdit;
    this.endEdit = endEdit;
    this.deviationText = deviationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRoadFenceDeviationBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so the exception after a break names the missing view.
    int id;
    missingId: {
      id = R.id.wE;
      ReportDetailEditText startEdit = ViewBindings.findChildViewById(rootView, id);
      if (startEdit == null) {
        break missingId;
      }

      id = R.id.xE;
      ReportDetailEditText endEdit = ViewBindings.findChildViewById(rootView, id);
      if (endEdit == null) {
        break missingId;
      }

      id = R.id.MK;
      // The view under R.id.MK must be a ReportDetailTextView or a subclass, or the implicit cast
      // throws ClassCastException.
      ReportDetailTextView deviationText = ViewBindings.findChildViewById(rootView, id);
      if (deviationText == null) {
        break missingId;
      }

      // All three children are non-null here; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new LayRoadFenceDeviationBinding((LinearLayout) rootView, startEdit, endEdit,
          deviationText);
    }
    // Uses the missing ID's resource name in the message rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
