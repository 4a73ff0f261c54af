/*
 * Binds a dialog layout with a ConstraintLayout root to typed references for a confirm button, a
 * cancel button, two edit texts and two text views. inflate turns the layout into views and
 * delegates to bind. bind resolves each child by resource ID in order and either builds the holder
 * or throws with the first ID it could not find.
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

public final class LayReminderDriverPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Declared as a plain Button, so the lookup under R.id.g3 accepts any Button subclass,
   * AppCompatButton included.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final AppCompatEditText secondEditText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  private LayReminderDriverPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull Button cancelButton,
      @NonNull AppCompatEditText firstEditText, @NonNull AppCompatEditText secondEditText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReminderDriverPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayReminderDriverPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation only borrows parent for layout params; attaching happens below
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.kb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReminderDriverPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the missing view's ID; lookups run in
    // field order, so only the first missing one is reported.
    missingId: {
      id = R.id.J1;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.g3;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.M8;
      AppCompatEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.N8;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.Re0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Se0;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only after all six children are found; casting the root throws ClassCastException
      // if the layout's root is another type.
      return new LayReminderDriverPickerDialogBinding((ConstraintLayout) rootView, confirmButton,
          cancelButton, firstEditText, secondEditText, titleText, messageText);
    }
    // The resource name, not the raw integer, goes into the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
