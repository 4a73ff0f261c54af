/*
 * Holds references to a dialog layout rooted in a ConstraintLayout, with a title, a message, two
 * password inputs and two buttons. The single-argument inflate delegates with no parent and no
 * attachment. The three-argument inflate inflates the layout and passes the root to bind. bind
 * resolves each child by ID, returning the holder or throwing a NullPointerException that names
 * the first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.PasswordEditText;

public final class LayEyeBeaconSensorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  /**
   * Typed as the framework Button, while primaryButton is an AppCompatButton. A view under this ID
   * that is not a Button fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final PasswordEditText confirmPasswordInput;

  @NonNull
  public final PasswordEditText passwordInput;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Both password inputs share one type, and so do both text views, so arguments must follow this
   * signature exactly. Swapping them compiles but binds the wrong view.
   */
  private LayEyeBeaconSensorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull Button secondaryButton,
      @NonNull PasswordEditText confirmPasswordInput, @NonNull PasswordEditText passwordInput,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEyeBeaconSensorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the addView branch is skipped and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEyeBeaconSensorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params while attachment stays manual. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.z7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEyeBeaconSensorDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.J1;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.g3;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.t8;
      PasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.G8;
      PasswordEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.ya0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Ba0;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LayEyeBeaconSensorDialogBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, confirmPasswordInput, passwordInput, messageText, titleText);
    }
    // Reached only via break. id names the failed lookup; for example, R.id.G8 when
    // confirmPasswordInput is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
