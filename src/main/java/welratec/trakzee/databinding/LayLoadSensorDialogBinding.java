/*
 * Gives typed access to a dialog layout with two buttons, two text inputs and two text views under
 * a ConstraintLayout root. inflate creates the tree from the layout resource and passes the root
 * to bind, which resolves the six children in order and hands them to the private constructor. The
 * object only holds these references; reading input and handling clicks are left to callers
 * through the public fields.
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

public final class LayLoadSensorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Declared as a plain Button, unlike confirmButton, so the view in the layout only needs to be a
   * Button or a subclass for the lookup to succeed.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatEditText sensorNameInput;

  @NonNull
  public final AppCompatEditText sensorValueInput;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView hintText;

  private LayLoadSensorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull Button cancelButton,
      @NonNull AppCompatEditText sensorNameInput, @NonNull AppCompatEditText sensorValueInput,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.sensorNameInput = sensorNameInput;
    this.sensorValueInput = sensorValueInput;
    this.labelText = labelText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLoadSensorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLoadSensorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent;
    // attaching, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.G9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLoadSensorDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID. For example, if both
    // buttons and sensorNameInput resolve but sensorValueInput does not, the message names the
    // sensorValueInput ID, and the two text views are never looked up.
    missingId: {
      id = R.id.J1;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.g3;
      // The lookup's result is assigned to a Button, so a view of an unrelated class under this ID
      // fails with a ClassCastException rather than returning null.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.D8;
      AppCompatEditText sensorNameInput = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameInput == null) {
        break missingId;
      }

      id = R.id.W8;
      AppCompatEditText sensorValueInput = ViewBindings.findChildViewById(rootView, id);
      if (sensorValueInput == null) {
        break missingId;
      }

      // Resource ID constants are shared by all layouts, so the IDs used here may also appear in
      // other bindings; each lookup searches only this root's tree.
      id = R.id.x80;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.Lo0;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LayLoadSensorDialogBinding((ConstraintLayout) rootView, confirmButton,
          cancelButton, sensorNameInput, sensorValueInput, labelText, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
