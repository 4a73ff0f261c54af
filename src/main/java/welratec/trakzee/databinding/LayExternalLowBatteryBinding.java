/*
 * Binds an already inflated ConstraintLayout that holds a masked input, a group, a guideline, a
 * report detail edit text, a report detail radio button and an asterisk label. There is no inflate
 * method, so the caller must inflate or obtain the root view itself and pass it to bind. bind
 * resolves all six children by ID before building the holder. A missing child ends binding with a
 * NullPointerException naming its resource.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.trakzee.R;
import welratec.trakzee.widget.AsteriskTextView;

public final class LayExternalLowBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AsteriskTextView asteriskLabel;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaskedEditText maskedInput;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  /**
   * Parameters are ordered alphabetically by field rather than by the lookup order in bind, so
   * arguments at the call site must follow this signature.
   */
  private LayExternalLowBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AsteriskTextView asteriskLabel, @NonNull ReportDetailEditText editText,
      @NonNull Group group, @NonNull Guideline guideline, @NonNull MaskedEditText maskedInput,
      @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.asteriskLabel = asteriskLabel;
    this.editText = editText;
    this.group = group;
    this.guideline = guideline;
    this.maskedInput = maskedInput;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayExternalLowBatteryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in the order listed and stop at the first null. The break leaves id set to that
    // view's ID for the message below; for example, R.id.QG when the radio button is absent.
    missingId: {
      id = R.id.E8;
      MaskedEditText maskedInput = ViewBindings.findChildViewById(rootView, id);
      if (maskedInput == null) {
        break missingId;
      }

      id = R.id.fb;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.eC;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.QG;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.V80;
      AsteriskTextView asteriskLabel = ViewBindings.findChildViewById(rootView, id);
      if (asteriskLabel == null) {
        break missingId;
      }

      // Casting requires the passed root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown even though all children resolved.
      return new LayExternalLowBatteryBinding((ConstraintLayout) rootView, asteriskLabel, editText,
          group, guideline, maskedInput, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
