/*
 * Binds the over-stay report-detail layout. Its ConstraintLayout root holds three MaskedEditText
 * inputs, a guideline, an inner input container, a check box, an edit text, an only-text view, two
 * text views and a separator. Only bind is offered, so the caller supplies a root that is already
 * inflated. bind resolves the eleven children in a fixed order and builds the binding only once
 * all are found; otherwise it throws a NullPointerException naming the first absent ID. The fields
 * are assigned once and read directly by callers.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailOnlyTextView;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.trakzee.R;

/**
 * Created only through bind, because the constructor is private.
 */
public final class LayOverStayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * maskedInput1 and maskedInput2 map to over_stay_masked_input_1 and over_stay_masked_input_2.
   * maskedInput3 maps to over_stay_masked_input_3 and is looked up after the edit text.
   */
  @NonNull
  public final MaskedEditText maskedInput1;

  @NonNull
  public final MaskedEditText maskedInput2;

  @NonNull
  public final Guideline guideline;

  /**
   * Found by the unprefixed R.id.input_container, which the overtime-drive binding also uses. Each
   * bind searches only under its own root, so the shared name does not mix the two layouts.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final MaskedEditText maskedInput3;

  @NonNull
  public final ReportDetailOnlyTextView onlyTextView;

  @NonNull
  public final ReportDetailTextView textView1;

  @NonNull
  public final ReportDetailTextView textView2;

  /**
   * Found by R.id.view_separator and typed as plain View, so any view class is accepted for it.
   */
  @NonNull
  public final View separator;

  private LayOverStayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText maskedInput1, @NonNull MaskedEditText maskedInput2,
      @NonNull Guideline guideline, @NonNull ConstraintLayout container,
      @NonNull ReportDetailCheckBox checkBox, @NonNull ReportDetailEditText editText,
      @NonNull MaskedEditText maskedInput3, @NonNull ReportDetailOnlyTextView onlyTextView,
      @NonNull ReportDetailTextView textView1, @NonNull ReportDetailTextView textView2,
      @NonNull View separator) {
    this.rootView = rootView;
    this.maskedInput1 = maskedInput1;
    this.maskedInput2 = maskedInput2;
    this.guideline = guideline;
    this.container = container;
    this.checkBox = checkBox;
    this.editText = editText;
    this.maskedInput3 = maskedInput3;
    this.onlyTextView = onlyTextView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayOverStayBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id left at that lookup's ID. If over_stay_check_box is
    // absent, the edit-text lookup and all later ones never run, and the error names the check
    // box.
    missingId: {
      id = R.id.over_stay_masked_input_1;
      MaskedEditText maskedInput1 = ViewBindings.findChildViewById(rootView, id);
      if (maskedInput1 == null) {
        break missingId;
      }

      id = R.id.over_stay_masked_input_2;
      MaskedEditText maskedInput2 = ViewBindings.findChildViewById(rootView, id);
      if (maskedInput2 == null) {
        break missingId;
      }

      id = R.id.over_stay_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.over_stay_check_box;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.over_stay_edit_text;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.over_stay_masked_input_3;
      MaskedEditText maskedInput3 = ViewBindings.findChildViewById(rootView, id);
      if (maskedInput3 == null) {
        break missingId;
      }

      id = R.id.over_stay_only_text_view;
      ReportDetailOnlyTextView onlyTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlyTextView == null) {
        break missingId;
      }

      id = R.id.over_stay_text_view_1;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.over_stay_text_view_2;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // rootView is cast only after all eleven lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-ID error.
      return new LayOverStayBinding((ConstraintLayout) rootView, maskedInput1, maskedInput2,
          guideline, container, checkBox, editText, maskedInput3, onlyTextView, textView1, textView2,
          separator);
    }
    // The resource name, of the form package:id/entry, is appended to the fixed message. Any
    // absent child makes bind throw instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
