/*
 * Binds the two ReportDetailEditText fields of a fuel data interruption layout; this class offers
 * only bind, so callers pass in a tree they inflated themselves. bind checks editTextEnd, then
 * editTextStart, and builds the binding only when both exist. It casts the root to
 * ConstraintLayout only after both are found.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayFuelDataInterruptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ReportDetailEditText editTextEnd;

  @NonNull
  public final ReportDetailEditText editTextStart;

  private LayFuelDataInterruptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailEditText editTextEnd,
      @NonNull ReportDetailEditText editTextStart) {
    this.rootLayout = rootView;
    this.editTextEnd = editTextEnd;
    this.editTextStart = editTextStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayFuelDataInterruptionBinding bind(@NonNull View rootView) {
    int id = R.id.editTextEnd;
    ReportDetailEditText editTextEnd = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, id);
    if (editTextEnd != null) {
      id = R.id.editTextStart;
      ReportDetailEditText editTextStart = (ReportDetailEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextStart != null) {
        return new LayFuelDataInterruptionBinding((ConstraintLayout) rootView, editTextEnd, editTextStart);
      }
    }
    // id still names editTextEnd if the first lookup failed, or editTextStart if only the second
    // one did.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
