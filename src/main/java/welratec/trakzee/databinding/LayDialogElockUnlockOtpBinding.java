/*
 * Binds the e-lock unlock OTP dialog layout, a ConstraintLayout root with a MaterialButton, an
 * inner ConstraintLayout, an OtpView and two AppCompatTextViews. The inflate overloads create the
 * tree and pass its root to bind, which finds each child by id and throws if one is missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mukesh.OtpView;

import welratec.trakzee.R;

public final class LayDialogElockUnlockOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout otpContainer;

  @NonNull
  public final OtpView otpView;

  /**
   * Filled from the view with id messageText, while subtitleText below comes from R.id.titleText,
   * so the field names do not match the ids.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private LayDialogElockUnlockOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull ConstraintLayout otpContainer,
      @NonNull OtpView otpView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.otpContainer = otpContainer;
    this.otpView = otpView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogElockUnlockOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogElockUnlockOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here returns the layout root itself for bind, with the parent only supplying layout
    // params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_dialog_elock_unlock_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogElockUnlockOtpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Children are checked in field order, so the first absent one decides the message. If the
    // OtpView is missing, the two text views are never looked up and the error names otpView.
    missingId: {
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.otpContainer;
      ConstraintLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so no argument is null. The root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new LayDialogElockUnlockOtpBinding((ConstraintLayout) rootView, submitButton,
          otpContainer, otpView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
