/*
 * Binds a ConstraintLayout root that must contain a single ReportDetailRadioButton with the
 * rbJammingAlert id. bind looks that child up once. If it is present, bind casts the root and
 * returns a binding holding both views. If it is absent, bind throws a NullPointerException naming
 * the missing id.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayGpsJammingAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportDetailRadioButton rbJammingAlert;

  private LayGpsJammingAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailRadioButton rbJammingAlert) {
    this.rootView = rootView;
    this.rbJammingAlert = rbJammingAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGpsJammingAlertBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means rbJammingAlert was not found, and id still holds
    // its value for the message.
    missingId: {
      id = R.id.rbJammingAlert;
      ReportDetailRadioButton rbJammingAlert = ViewBindings.findChildViewById(rootView, id);
      if (rbJammingAlert == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing child is reported before a wrong root
      // type would be.
      return new LayGpsJammingAlertBinding((ConstraintLayout) rootView, rbJammingAlert);
    }
    // getResourceName gives the readable package:id/rbJammingAlert form instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
