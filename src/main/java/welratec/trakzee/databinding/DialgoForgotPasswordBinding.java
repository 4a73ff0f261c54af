/*
 * Binds the dialgo_forgot_password layout: a ConstraintLayout root with cancel and submit buttons,
 * a PasswordTextInputEditText and the TextInputLayout around it. Callers use either inflate
 * overload or call bind on an existing tree. bind resolves the four children in order and builds
 * an immutable holder, or throws and names the first missing id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import welratec.trakzee.R;
import welratec.trakzee.widget.PasswordTextInputEditText;

public final class DialgoForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Typed as the app's PasswordTextInputEditText. The view under et_password must be that class,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PasswordTextInputEditText passwordInput;

  /**
   * The wrapping TextInputLayout, found by til_password. It is looked up after the edit text, so a
   * layout missing both reports et_password.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  private DialgoForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton submitButton,
      @NonNull PasswordTextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialgoForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and never attaches it. The caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialgoForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null, because it is used
    // with no check.
    View root = inflater.inflate(R.layout.dialgo_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialgoForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. The first null lookup breaks out of the block with
    // that id still set.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_password;
      PasswordTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only once all four children exist.
      return new DialgoForgotPasswordBinding((ConstraintLayout) rootView, cancelButton, submitButton,
          passwordInput, passwordLayout);
    }
    // Builds the exception message from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
