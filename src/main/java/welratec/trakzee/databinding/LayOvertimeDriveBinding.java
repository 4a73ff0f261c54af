/*
 * Binds the overtime-drive report-detail layout. Its ConstraintLayout root holds two
 * MaskedEditText inputs, a guideline, an inner input container, an edit text, a text view and a
 * separator. Only bind is offered, so callers pass a view that is already inflated. bind resolves
 * the seven children in a fixed order and builds the binding once all are present; otherwise it
 * throws a NullPointerException naming the first absent ID. The public fields do not change after
 * construction.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.trakzee.R;

public final class LayOvertimeDriveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText maskedInput1;

  @NonNull
  public final MaskedEditText maskedInput2;

  /**
   * Found by the prefixed R.id.overtime_guideline, not the unprefixed R.id.guideline used by the
   * item bindings.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Found by R.id.input_container, the same ID the over-stay binding uses. The lookup stays under
   * this binding's own root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final ReportDetailTextView textView;

  @NonNull
  public final View separator;

  private LayOvertimeDriveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText maskedInput1, @NonNull MaskedEditText maskedInput2,
      @NonNull Guideline guideline, @NonNull ConstraintLayout container,
      @NonNull ReportDetailEditText editText, @NonNull ReportDetailTextView textView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.maskedInput1 = maskedInput1;
    this.maskedInput2 = maskedInput2;
    this.guideline = guideline;
    this.container = container;
    this.editText = editText;
    this.textView = textView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayOvertimeDriveBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // If both masked inputs are present but overtime_guideline is absent, the third break leaves
    // id at overtime_guideline and the message names it. The container lookup and all later ones
    // are skipped.
    missingId: {
      id = R.id.overtime_masked_input_1;
      MaskedEditText maskedInput1 = ViewBindings.findChildViewById(rootView, id);
      if (maskedInput1 == null) {
        break missingId;
      }

      id = R.id.overtime_masked_input_2;
      MaskedEditText maskedInput2 = ViewBindings.findChildViewById(rootView, id);
      if (maskedInput2 == null) {
        break missingId;
      }

      id = R.id.overtime_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.overtime_edit_text;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.overtime_text_view;
      ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Typed as plain View, so the separator may be any view class.
      id = R.id.view_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast follows all seven lookups, so a wrong root type shows up as
      // ClassCastException rather than a missing-ID error.
      return new LayOvertimeDriveBinding((ConstraintLayout) rootView, maskedInput1, maskedInput2,
          guideline, container, editText, textView, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
