/*
 * Binds a power off option: a ConstraintLayout root with a report detail edit text and a single
 * report detail radio button. bind finds power_off_input and then option. It either returns a new
 * instance or throws, naming the first id it could not find.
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

public final class LayPowerOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportDetailEditText input;

  @NonNull
  public final ReportDetailRadioButton option;

  private LayPowerOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailEditText input, @NonNull ReportDetailRadioButton option) {
    this.rootView = rootView;
    this.input = input;
    this.option = option;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPowerOffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.power_off_input;
      ReportDetailEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The radio button reads the generic option id rather than a power_off prefixed one, so that
      // is the name a failure would report.
      id = R.id.option;
      ReportDetailRadioButton option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a ConstraintLayout for the cast.
      return new LayPowerOffBinding((ConstraintLayout) rootView, input, option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
