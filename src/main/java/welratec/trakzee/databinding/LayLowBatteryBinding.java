/*
 * Binds a report form with two ReportDetailEditText inputs and one ReportDetailRadioButton inside
 * a ConstraintLayout root. bind is the only factory here, so callers supply an already inflated
 * view. bind looks the three views up in order and constructs the binding only if all of them
 * exist. Otherwise it throws, giving the resource name of the first view that was absent.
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

public final class LayLowBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportDetailEditText firstInput;

  @NonNull
  public final ReportDetailEditText secondInput;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayLowBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailEditText firstInput, @NonNull ReportDetailEditText secondInput,
      @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLowBatteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it on the view that failed. For example, if
    // the second input is missing, id stays at input_low_battery_second, and the radio button is
    // never searched for.
    missingId: {
      id = R.id.input_low_battery_first;
      ReportDetailEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.input_low_battery_second;
      ReportDetailEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.radio_low_battery;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new LayLowBatteryBinding((ConstraintLayout) rootView, firstInput, secondInput,
          radioButton);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
