/*
 * Binds a LinearLayout root holding two ReportDetailEditText children, looking each one up by its
 * ID in bind. If either is absent, bind throws a NullPointerException naming the first absent ID.
 * There is no inflate method here, so callers must pass a view that is already inflated.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayBleBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText batteryField1;

  @NonNull
  public final ReportDetailEditText batteryField2;

  private LayBleBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText batteryField1,
      @NonNull ReportDetailEditText batteryField2) {
    this.rootView = rootView;
    this.batteryField1 = batteryField1;
    this.batteryField2 = batteryField2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBleBatteryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.eC;
      ReportDetailEditText batteryField1 = ViewBindings.findChildViewById(rootView, id);
      if (batteryField1 == null) {
        break missingId;
      }

      id = R.id.oF;
      ReportDetailEditText batteryField2 = ViewBindings.findChildViewById(rootView, id);
      if (batteryField2 == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. So a root that is not a LinearLayout,
      // but does contain both fields, throws ClassCastException here rather than the missing-view
      // error.
      return new LayBleBatteryBinding((LinearLayout) rootView, batteryField1, batteryField2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
