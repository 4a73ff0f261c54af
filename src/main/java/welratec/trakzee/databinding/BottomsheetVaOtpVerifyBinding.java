/*
 * Binds the bottomsheet_va_otp_verify layout: a ConstraintLayout root holding a verify button, a
 * close icon, an OtpView, four text views and a divider. inflate builds the tree and calls bind.
 * bind resolves each child by id, reuses the root as the content layout, and either returns the
 * full holder or throws and names the first missing id. After binding, getRoot and contentLayout
 * return the same object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukesh.OtpView;

import welratec.trakzee.R;

public final class BottomsheetVaOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timerText;

  /**
   * Filled from the tv_title id, so the view that tv_title marks in this layout is the one exposed
   * here.
   */
  @NonNull
  public final AppCompatTextView resendText;

  @NonNull
  public final View divider;

  private BottomsheetVaOtpVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton submitButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView closeIcon, @NonNull OtpView otpView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView timerText, @NonNull AppCompatTextView resendText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.otpView = otpView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetVaOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached and added to parent only when asked. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_va_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetVaOtpVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id holding that lookup's id. The content-layout step
    // sets no id and performs no lookup, so it can never be the one reported.
    missingId: {
      id = R.id.btn_verify;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.otp_view;
      // OtpView comes from an external library. The view under otp_view must be that type, or the
      // assignment fails with ClassCastException.
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tv_otp_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_otp_message;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object already held in contentLayout.
      return new BottomsheetVaOtpVerifyBinding((ConstraintLayout) rootView, submitButton,
          contentLayout, closeIcon, otpView, titleText, subtitleText, timerText, resendText,
          divider);
    }
    // Reached only by a break, with id equal to the first child id that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
