/*
 * Binds a LinearLayout holding an edit field and a radio button, both from a report-detail
 * component package. Only bind is offered, so the view must already be inflated by the caller.
 * bind resolves both children and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText inputEdit;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText inputEdit, @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no inflate method here, the caller supplies a view whose descendants include both
   * required IDs.
   */
  @NonNull
  public static LayServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break leaves id set to the lookup that failed. For example, a missing radio button
      // leaves R.id.fH, which the exception after the block turns into a resource name.
      id = R.id.IE;
      ReportDetailEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.fH;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayServiceBinding((LinearLayout) rootView, inputEdit, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
