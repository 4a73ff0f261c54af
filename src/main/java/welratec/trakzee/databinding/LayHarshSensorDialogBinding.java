/*
 * Binds a dialog layout with three labelled edit fields for X, Y and Z sensor values, plus done
 * and cancel buttons, under a ConstraintLayout root. bind finds the eight children in a fixed
 * order and throws on the first one missing. The two inflate overloads create the dialog view from
 * its layout resource. The one-argument overload produces a view with no parent, and the
 * three-argument overload can optionally attach the view to a parent.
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

public final class LayHarshSensorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * Declared as a plain Button, unlike btnDone, so any Button subclass carrying this id is
   * accepted.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatEditText edtXSensor;

  @NonNull
  public final AppCompatEditText edtYSensor;

  @NonNull
  public final AppCompatEditText edtZSensor;

  @NonNull
  public final AppCompatTextView txtXSensor;

  @NonNull
  public final AppCompatTextView txtYSensor;

  @NonNull
  public final AppCompatTextView txtZSensor;

  /**
   * Private; instances come only from bind after all eight children are confirmed present.
   */
  private LayHarshSensorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull Button btnCancel,
      @NonNull AppCompatEditText edtXSensor, @NonNull AppCompatEditText edtYSensor,
      @NonNull AppCompatEditText edtZSensor, @NonNull AppCompatTextView txtXSensor,
      @NonNull AppCompatTextView txtYSensor, @NonNull AppCompatTextView txtZSensor) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnCancel = btnCancel;
    this.edtXSensor = edtXSensor;
    this.edtYSensor = edtYSensor;
    this.edtZSensor = edtZSensor;
    this.txtXSensor = txtXSensor;
    this.txtYSensor = txtYSensor;
    this.txtZSensor = txtZSensor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHarshSensorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves the first missing view's id for the
    // message. The lookups after it are never made.
    missingId: {
      id = R.id.btnDone;
      // The result is cast to AppCompatButton on assignment; a view of another type with this id
      // throws a ClassCastException.
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edtXSensor;
      AppCompatEditText edtXSensor = ViewBindings.findChildViewById(rootView, id);
      if (edtXSensor == null) {
        break missingId;
      }

      id = R.id.edtYSensor;
      AppCompatEditText edtYSensor = ViewBindings.findChildViewById(rootView, id);
      if (edtYSensor == null) {
        break missingId;
      }

      id = R.id.edtZSensor;
      AppCompatEditText edtZSensor = ViewBindings.findChildViewById(rootView, id);
      if (edtZSensor == null) {
        break missingId;
      }

      id = R.id.txtXSensor;
      AppCompatTextView txtXSensor = ViewBindings.findChildViewById(rootView, id);
      if (txtXSensor == null) {
        break missingId;
      }

      id = R.id.txtYSensor;
      AppCompatTextView txtYSensor = ViewBindings.findChildViewById(rootView, id);
      if (txtYSensor == null) {
        break missingId;
      }

      id = R.id.txtZSensor;
      AppCompatTextView txtZSensor = ViewBindings.findChildViewById(rootView, id);
      if (txtZSensor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after every child lookup has
      // passed.
      return new LayHarshSensorDialogBinding((ConstraintLayout) rootView, btnDone, btnCancel,
          edtXSensor, edtYSensor, edtZSensor, txtXSensor, txtYSensor, txtZSensor);
    }
    // Example: with edtYSensor missing, the message ends with package:id/edtYSensor, and the Z and
    // text lookups are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayHarshSensorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached;
    // this suits a view that is later handed to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayHarshSensorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is attached to parent only when attachToParent is true, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.lay_harsh_sensor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
