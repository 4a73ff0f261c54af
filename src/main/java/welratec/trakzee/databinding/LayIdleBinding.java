/*
 * Binds a ConstraintLayout holding a masked edit text, a check box, two radio buttons, two text
 * views, an asterisk label and a guideline. Only bind is offered, so the caller must already have
 * the inflated view tree. Bind resolves all eight child ids and throws naming the first one that
 * is absent; otherwise it builds a binding whose fields are all non-null.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.trakzee.R;
import welratec.trakzee.widget.AsteriskTextView;

public final class LayIdleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AsteriskTextView asteriskTextView;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final MaskedEditText maskedEditText;

  @NonNull
  public final ReportDetailRadioButton radioButtonOne;

  @NonNull
  public final ReportDetailRadioButton radioButtonTwo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ReportDetailTextView textViewOne;

  @NonNull
  public final ReportDetailTextView textViewTwo;

  /**
   * The argument order in bind must match these parameters exactly. Both radio buttons and both
   * text views share types, so a swap would compile and bind the wrong views.
   */
  private LayIdleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AsteriskTextView asteriskTextView, @NonNull ReportDetailCheckBox checkBox,
      @NonNull MaskedEditText maskedEditText, @NonNull ReportDetailRadioButton radioButtonOne,
      @NonNull ReportDetailRadioButton radioButtonTwo, @NonNull Guideline guideline,
      @NonNull ReportDetailTextView textViewOne, @NonNull ReportDetailTextView textViewTwo) {
    this.rootView = rootView;
    this.asteriskTextView = asteriskTextView;
    this.checkBox = checkBox;
    this.maskedEditText = maskedEditText;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.guideline = guideline;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayIdleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a different order from the constructor parameters, and a missing view makes
    // the break leave id at that view's id. For example, with the masked edit text and guideline
    // found but idle_check_box absent, the message names idle_check_box.
    missingId: {
      id = R.id.idle_masked_edit_text;
      MaskedEditText maskedEditText = ViewBindings.findChildViewById(rootView, id);
      if (maskedEditText == null) {
        break missingId;
      }

      id = R.id.idle_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.idle_check_box;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.idle_radio_button_one;
      ReportDetailRadioButton radioButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOne == null) {
        break missingId;
      }

      id = R.id.idle_radio_button_two;
      ReportDetailRadioButton radioButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwo == null) {
        break missingId;
      }

      id = R.id.idle_text_view_one;
      ReportDetailTextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.idle_text_view_two;
      ReportDetailTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.idle_asterisk_text_view;
      AsteriskTextView asteriskTextView = ViewBindings.findChildViewById(rootView, id);
      if (asteriskTextView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout fails with ClassCastException if bind gets any other
      // root type.
      return new LayIdleBinding((ConstraintLayout) rootView, asteriskTextView, checkBox, maskedEditText, radioButtonOne, radioButtonTwo, guideline, textViewOne, textViewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
