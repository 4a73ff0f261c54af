/*
 * Binds an already inflated layout whose root is a LinearLayout to a check box, two radio buttons
 * and two text views of report component types. No inflate method is declared, so callers inflate
 * the layout themselves and pass its root to bind. bind finds each child by ID and returns the
 * binding only if all five exist. Otherwise it throws, naming the first ID it could not find.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayFuelRefillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final ReportDetailRadioButton firstRadio;

  @NonNull
  public final ReportDetailTextView firstText;

  @NonNull
  public final ReportDetailRadioButton secondRadio;

  @NonNull
  public final ReportDetailTextView secondText;

  /**
   * The parameter order puts both radio buttons before both text views, unlike the field order, so
   * keep the call in bind in step when editing.
   */
  private LayFuelRefillBinding(@NonNull LinearLayout root, @NonNull ReportDetailCheckBox checkBox,
      @NonNull ReportDetailRadioButton firstRadio, @NonNull ReportDetailRadioButton secondRadio,
      @NonNull ReportDetailTextView firstText, @NonNull ReportDetailTextView secondText) {
    this.root = root;
    this.checkBox = checkBox;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayFuelRefillBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id holds the last ID tried: with checkBox and firstRadio found but secondRadio absent, the
      // message names R.id.secondRadio.
      id = R.id.checkBox;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.firstRadio;
      ReportDetailRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.secondRadio;
      ReportDetailRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.firstText;
      ReportDetailTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      ReportDetailTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The LinearLayout cast follows all lookups, so a wrong root type surfaces only when every
      // child exists.
      return new LayFuelRefillBinding((LinearLayout) rootView, checkBox, firstRadio, secondRadio,
          firstText, secondText);
    }
    // getResourceName converts the stored ID to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
