/*
 * Binds a ConstraintLayout root holding a ReportDetailEditText and a ReportDetailRadioButton. Only
 * bind is offered, so the layout must be inflated elsewhere. bind finds the edit text, then the
 * radio button, and throws naming whichever ID is missing first.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayTirePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayTirePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailEditText editText, @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTirePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // LayTireSensorDisconnectionBinding uses the same ID, eC, for its edit text. Lookups are
      // confined to the rootView passed in, so the two bindings do not interfere.
      id = R.id.eC;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.jH;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new LayTirePanelBinding((ConstraintLayout) rootView, editText, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
