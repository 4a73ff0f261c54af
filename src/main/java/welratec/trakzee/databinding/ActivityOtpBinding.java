/*
 * Holds typed references to the views of the layout R.layout.K0, whose root must be a
 * NestedScrollView: a back button, a submit Button, a constraint Group, an OtpView and six text
 * views. inflate creates the tree and hands it to bind. bind looks up all ten children in order
 * and builds the holder only when each one is found. The first missing child ends the search, and
 * a NullPointerException reports its resource name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukesh.OtpView;

import welratec.trakzee.R;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final Button submitButton;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references, so changing it
   * affects all of them at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * timerText and errorText are plain TextView while the other text fields are AppCompatTextView.
   * Each field type must match the view in the layout, or the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView timerText;

  @NonNull
  public final AppCompatTextView resendText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatTextView helpText;

  private ActivityOtpBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton backButton, @NonNull Button submitButton,
      @NonNull Group group, @NonNull OtpView otpView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView timerText,
      @NonNull AppCompatTextView resendText, @NonNull TextView errorText,
      @NonNull AppCompatTextView helpText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.group = group;
    this.otpView = otpView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.errorText = errorText;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. With attachToParent
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.K0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.C1;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.J3;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tb;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // For example, if the group and the OtpView were both missing, bind would stop at R.id.tb
      // and never look up R.id.ss.
      id = R.id.ss;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.Pp0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Oe0;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.gf0;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.si0;
      AppCompatTextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.Cj0;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.Pj0;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new ActivityOtpBinding((NestedScrollView) rootView, backButton, submitButton, group,
          otpView, titleText, subtitleText, timerText, resendText, errorText, helpText);
    }
    // getResourceName converts the failed numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
