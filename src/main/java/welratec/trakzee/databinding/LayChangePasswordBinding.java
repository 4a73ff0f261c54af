/*
 * Binds a layout holding three password input fields, a guideline, an inner layout and three
 * asterisk labels. inflate creates the view tree and passes the root to bind, which finds each
 * child by ID in a fixed order before constructing the binding. The first absent view ends binding
 * with an exception that names its ID, so a returned binding has every field set.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.AsteriskTextView;
import welratec.trakzee.widget.PasswordEditText;
import welratec.trakzee.widget.PasswordTextInputEditText;

public final class LayChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PasswordTextInputEditText passwordField;

  /**
   * Declared with a different class, PasswordEditText, from the other two password fields; bind's
   * assignment requires the view with this ID to be that class.
   */
  @NonNull
  public final PasswordEditText oldPasswordField;

  @NonNull
  public final PasswordTextInputEditText confirmPasswordField;

  /**
   * A layout anchor that is bound like any other child, so it must exist below the root with this
   * ID.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AsteriskTextView asteriskLabel1;

  @NonNull
  public final AsteriskTextView asteriskLabel2;

  @NonNull
  public final AsteriskTextView asteriskLabel3;

  /**
   * Private; only bind calls it, after null-checking each argument.
   */
  private LayChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordTextInputEditText passwordField,
      @NonNull PasswordEditText oldPasswordField,
      @NonNull PasswordTextInputEditText confirmPasswordField, @NonNull Guideline guideline,
      @NonNull ConstraintLayout contentLayout, @NonNull AsteriskTextView asteriskLabel1,
      @NonNull AsteriskTextView asteriskLabel2, @NonNull AsteriskTextView asteriskLabel3) {
    this.rootView = rootView;
    this.passwordField = passwordField;
    this.oldPasswordField = oldPasswordField;
    this.confirmPasswordField = confirmPasswordField;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.asteriskLabel1 = asteriskLabel1;
    this.asteriskLabel2 = asteriskLabel2;
    this.asteriskLabel3 = asteriskLabel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent used only for layout parameters, then adds the root to parent when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static LayChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.o6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block with id holding the unmatched ID. For example, if
    // passwordField and oldPasswordField are found but confirmPasswordField is not, id is R.id.U7
    // when the block exits.
    missingId: {
      id = R.id.S7;
      PasswordTextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.T7;
      PasswordEditText oldPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordField == null) {
        break missingId;
      }

      id = R.id.U7;
      PasswordTextInputEditText confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.so;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The asterisk labels are checked in field order 1, 2, 3, and the first absent one is the
      // one reported.
      id = R.id.fq0;
      AsteriskTextView asteriskLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (asteriskLabel1 == null) {
        break missingId;
      }

      id = R.id.Db0;
      AsteriskTextView asteriskLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (asteriskLabel2 == null) {
        break missingId;
      }

      id = R.id.jq0;
      AsteriskTextView asteriskLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (asteriskLabel3 == null) {
        break missingId;
      }

      // Reached only when all eight children are found; rootView is cast to ConstraintLayout here,
      // so a root of any other type throws ClassCastException.
      return new LayChangePasswordBinding((ConstraintLayout) rootView, passwordField,
          oldPasswordField, confirmPasswordField, guideline, contentLayout, asteriskLabel1,
          asteriskLabel2, asteriskLabel3);
    }
    // Turns the failing ID into its resource name for the message; throwing ensures a partly bound
    // object is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
