/*
 * Binds the views of a location form layout: a masked input, a password input, a guideline, a
 * group, a radio button and two asterisk labels, plus the root itself. The class offers only bind,
 * so callers must pass in an already inflated view tree. bind searches for seven views by id in a
 * fixed order and treats the root as the container without searching for it. It builds the binding
 * only if all seven are found; otherwise it throws, naming the first id that was not found.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.trakzee.R;
import welratec.trakzee.widget.AsteriskTextView;
import welratec.trakzee.widget.PasswordTextInputEditText;

public final class LayLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText maskedInput;

  @NonNull
  public final PasswordTextInputEditText passwordInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Group group;

  /**
   * Refers to the same object as rootView, so container and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  @NonNull
  public final AsteriskTextView labelOne;

  @NonNull
  public final AsteriskTextView labelTwo;

  private LayLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText maskedInput, @NonNull PasswordTextInputEditText passwordInput,
      @NonNull Guideline guideline, @NonNull Group group, @NonNull ConstraintLayout container,
      @NonNull ReportDetailRadioButton radioButton, @NonNull AsteriskTextView labelOne,
      @NonNull AsteriskTextView labelTwo) {
    this.rootView = rootView;
    this.maskedInput = maskedInput;
    this.passwordInput = passwordInput;
    this.guideline = guideline;
    this.group = group;
    this.container = container;
    this.radioButton = radioButton;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break reports the view that failed and not one
    // found earlier.
    missingId: {
      id = R.id.input_masked;
      MaskedEditText maskedInput = ViewBindings.findChildViewById(rootView, id);
      if (maskedInput == null) {
        break missingId;
      }

      id = R.id.input_password;
      PasswordTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.guideline_location;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.group_location;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The container is the root cast directly rather than searched for, because
      // findChildViewById looks only among descendants. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException after the first four lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.radio_location;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.label_location_one;
      AsteriskTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_location_two;
      AsteriskTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      return new LayLocationBinding((ConstraintLayout) rootView, maskedInput, passwordInput,
          guideline, group, container, radioButton, labelOne, labelTwo);
    }
    // For example, if the masked input, password input, guideline and group are found but the
    // radio button is not, the message ends with the radio_location resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
