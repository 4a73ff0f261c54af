/*
 * Binds the views of one inflated layout to typed fields so callers reach them without repeated
 * lookups. inflate creates the layout from a resource and hands it to bind. bind finds each
 * required child by ID in a fixed order and builds the holder only when every lookup succeeds. The
 * first missing child stops the search and raises a NullPointerException naming that ID's
 * resource. The root is cast to ConstraintLayout and also serves as contentLayout, so both fields
 * point at one object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welratec.report.detail.core.ReportRadioButton;

import welratec.trakzee.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class LayAuthenticationViaOtpSmsEmailBottomsheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as contentLayout because bind passes the cast root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final AppCompatEditText primaryEditText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatEditText secondaryEditText;

  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final ReportRadioButton firstRadioButton;

  @NonNull
  public final ReportRadioButton secondRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final View divider;

  /**
   * Stores the views as given, with no checks; bind ensures each argument is non-null before
   * calling it.
   */
  private LayAuthenticationViaOtpSmsEmailBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull MaterialButton resendButton,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText primaryEditText,
      @NonNull AppCompatEditText secondaryEditText, @NonNull AppCompatImageView closeImage,
      @NonNull ConstraintLayout optionLayout, @NonNull ReportRadioButton firstRadioButton,
      @NonNull ReportRadioButton secondRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull AppCompatTextView messageText, @NonNull View divider) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.resendButton = resendButton;
    this.contentLayout = contentLayout;
    this.primaryEditText = primaryEditText;
    this.secondaryEditText = secondaryEditText;
    this.closeImage = closeImage;
    this.optionLayout = optionLayout;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.messageText = messageText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the view to parent only when asked, so bind always
   * receives the new layout's own root. When attachToParent is true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static LayAuthenticationViaOtpSmsEmailBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAuthenticationViaOtpSmsEmailBottomsheetBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each break leaves it on the ID that failed, and the code after
    // the block turns it into the error message.
    int id;
    // Labeled block: any break skips the constructor and falls through to the exception, while a
    // full pass returns from inside it.
    missingId: {
      id = R.id.J1;
      // findChildViewById searches rootView's children, not rootView itself, and returns null when
      // rootView is not a ViewGroup, so such a root fails here on the first ID.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.j3;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after both buttons were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.x8;
      AppCompatEditText primaryEditText = ViewBindings.findChildViewById(rootView, id);
      if (primaryEditText == null) {
        break missingId;
      }

      id = R.id.F8;
      AppCompatEditText secondaryEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryEditText == null) {
        break missingId;
      }

      id = R.id.Bf;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.vq;
      ConstraintLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.rbMobileNumber;
      ReportRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.rbEmail;
      ReportRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.zM;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.b00;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.sa0;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.Pj0;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayAuthenticationViaOtpSmsEmailBottomsheetBinding((ConstraintLayout) rootView,
          submitButton, resendButton, contentLayout, primaryEditText, secondaryEditText, closeImage,
          optionLayout, firstRadioButton, secondRadioButton, radioGroup, firstInputLayout,
          secondInputLayout, messageText, divider);
    }
    // Example: if the lookup for R.id.F8 returns null, id still holds that value and
    // getResourceName yields its full "package:type/entry" name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
