/*
 * Binds a vertical group of inputs under a LinearLayout root: two ReportDetailEditText fields and
 * three ReportDetailRadioButton options for side, back and front acceleration. bind treats the
 * root itself as layGsensor and then looks up the five children in a fixed order. The first absent
 * child stops the search and is named in a NullPointerException. The binding exposes the found
 * views as final fields and exposes the root through getRoot.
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

public final class LayGsensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root for both fields, so changes made through
   * either one affect one view.
   */
  @NonNull
  public final LinearLayout layGsensor;

  @NonNull
  public final ReportDetailEditText edtSubType3;

  @NonNull
  public final ReportDetailEditText edtSubType2;

  @NonNull
  public final ReportDetailRadioButton rbDeviceStartSideAcceleration;

  @NonNull
  public final ReportDetailRadioButton rbDeviceStartBackAcceleration;

  @NonNull
  public final ReportDetailRadioButton rbDeviceStartFrontAcceleration;

  /**
   * Private; reached only from bind, after every child lookup has succeeded.
   */
  private LayGsensorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layGsensor,
      @NonNull ReportDetailEditText edtSubType3, @NonNull ReportDetailEditText edtSubType2,
      @NonNull ReportDetailRadioButton rbDeviceStartSideAcceleration,
      @NonNull ReportDetailRadioButton rbDeviceStartBackAcceleration,
      @NonNull ReportDetailRadioButton rbDeviceStartFrontAcceleration) {
    this.rootView = rootView;
    this.layGsensor = layGsensor;
    this.edtSubType3 = edtSubType3;
    this.edtSubType2 = edtSubType2;
    this.rbDeviceStartSideAcceleration = rbDeviceStartSideAcceleration;
    this.rbDeviceStartBackAcceleration = rbDeviceStartBackAcceleration;
    this.rbDeviceStartFrontAcceleration = rbDeviceStartFrontAcceleration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGsensorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException even when every child id exists.
      LinearLayout layGsensor = (LinearLayout) rootView;

      // Lookups run in the order edtSubType3, edtSubType2, then the three radio buttons. id always
      // holds the id being tried, so a break reports the first one missing.
      id = R.id.edtSubType3;
      ReportDetailEditText edtSubType3 = ViewBindings.findChildViewById(rootView, id);
      if (edtSubType3 == null) {
        break missingId;
      }

      id = R.id.edtSubType2;
      ReportDetailEditText edtSubType2 = ViewBindings.findChildViewById(rootView, id);
      if (edtSubType2 == null) {
        break missingId;
      }

      id = R.id.rbDeviceStartSideAcceleration;
      ReportDetailRadioButton rbDeviceStartSideAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (rbDeviceStartSideAcceleration == null) {
        break missingId;
      }

      id = R.id.rbDeviceStartBackAcceleration;
      ReportDetailRadioButton rbDeviceStartBackAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (rbDeviceStartBackAcceleration == null) {
        break missingId;
      }

      id = R.id.rbDeviceStartFrontAcceleration;
      ReportDetailRadioButton rbDeviceStartFrontAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (rbDeviceStartFrontAcceleration == null) {
        break missingId;
      }

      // rootView is cast a second time here; it succeeds because the same cast already passed at
      // the top of the block.
      return new LayGsensorBinding((LinearLayout) rootView, layGsensor, edtSubType3, edtSubType2,
          rbDeviceStartSideAcceleration, rbDeviceStartBackAcceleration,
          rbDeviceStartFrontAcceleration);
    }
    // Example: if only rbDeviceStartBackAcceleration is absent, four lookups succeed and the
    // message ends with package:id/rbDeviceStartBackAcceleration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
