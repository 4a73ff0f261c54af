/*
 * Binds the overspeed report-detail layout: a LinearLayout root holding a check box, three edit
 * texts and two radio buttons. Only bind is offered, so the caller passes a root that is already
 * inflated. bind casts the root first, then resolves the six children in a fixed order. It builds
 * the binding or throws a NullPointerException naming the first absent ID. The root is stored
 * twice, as the private rootView and the public layout field.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayOverspeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final ReportDetailEditText editText1;

  @NonNull
  public final ReportDetailEditText editText2;

  @NonNull
  public final ReportDetailEditText editText3;

  @NonNull
  public final ReportDetailRadioButton radioButton1;

  @NonNull
  public final ReportDetailRadioButton radioButton2;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters. It gives
   * callers a typed public handle on the root.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * layout comes before the children in the parameter list, an order that differs from the field
   * declarations. The constructor only stores each reference.
   */
  private LayOverspeedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ReportDetailCheckBox checkBox, @NonNull ReportDetailEditText editText1,
      @NonNull ReportDetailEditText editText2, @NonNull ReportDetailEditText editText3,
      @NonNull ReportDetailRadioButton radioButton1,
      @NonNull ReportDetailRadioButton radioButton2) {
    this.rootView = rootView;
    this.layout = layout;
    this.checkBox = checkBox;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayOverspeedBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException even when every child ID is present.
      LinearLayout layout = (LinearLayout) rootView;

      // The order is check box, edit texts 1 to 3, then radio buttons 1 and 2. If several children
      // are absent, the earliest in this order is the one reported.
      id = R.id.overspeed_check_box;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.overspeed_edit_text_1;
      ReportDetailEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.overspeed_edit_text_2;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.overspeed_edit_text_3;
      ReportDetailEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.overspeed_radio_button_1;
      ReportDetailRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.overspeed_radio_button_2;
      ReportDetailRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so it cannot fail once that one has
      // passed.
      return new LayOverspeedBinding((LinearLayout) rootView, layout, checkBox, editText1,
          editText2, editText3, radioButton1, radioButton2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
