/*
 * Binds a dialog layout holding a title, a message, two text inputs, and confirm and cancel
 * buttons to typed fields. Callers use either the single-argument inflate, which inflates with no
 * parent and no attachment, or the three-argument form. Both end in bind, which finds each child
 * by ID and builds the binding only if all six are present. Otherwise it throws, naming the first
 * ID it could not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayFuelManualCalibrationDataDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * cancelButton is a plain Button while confirmButton is an AppCompatButton; the typed lookup in
   * bind casts to these exact types, so the view in the layout must match or a ClassCastException
   * occurs.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final AppCompatTextView titleText;

  private LayFuelManualCalibrationDataDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton confirmButton, @NonNull Button cancelButton,
      @NonNull AppCompatEditText firstInput, @NonNull AppCompatEditText secondInput,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayFuelManualCalibrationDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFuelManualCalibrationDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater create parent-specific layout params
    // without attaching; if attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layFuelManualCalibrationDataDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelManualCalibrationDataDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order decides which ID the error reports: with confirmButton present and
      // cancelButton absent, id holds R.id.cancelButton when the break happens.
      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.firstInput;
      AppCompatEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      AppCompatEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the cast runs only after
      // every child was found.
      return new LayFuelManualCalibrationDataDialogBinding((ConstraintLayout) rootView,
          confirmButton, cancelButton, firstInput, secondInput, titleText, messageText);
    }
    // getResourceName gives the package:type/entry form of the last ID tried, which identifies the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
