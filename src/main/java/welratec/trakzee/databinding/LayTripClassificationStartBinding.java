/*
 * Holds typed references to the views of the trip classification start layout, so callers need no
 * findViewById lookups. Callers get an instance through inflate, which builds the tree from
 * R.layout.lay_trip_classification_start and passes it to bind, or they call bind on a tree that
 * is already inflated. bind confirms that all ten child views exist before the private constructor
 * stores them, so every public field is set once and is non-null afterward. getRoot returns the
 * top-level ConstraintLayout, which callers add to a screen.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welratec.report.detail.core.ReportRadioButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.PasswordTextInputEditText;

public final class LayTripClassificationStartBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  /**
   * Bound to R.id.input_text; the field name follows the widget class, not the id.
   */
  @NonNull
  public final PasswordTextInputEditText passwordInput;

  /**
   * firstRadioButton and secondRadioButton map to R.id.first_option and R.id.second_option, and
   * radioGroup is bound separately to R.id.option_radio_group.
   */
  @NonNull
  public final ReportRadioButton firstRadioButton;

  @NonNull
  public final ReportRadioButton secondRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayTripClassificationStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull PasswordTextInputEditText passwordInput, @NonNull ReportRadioButton firstRadioButton,
      @NonNull ReportRadioButton secondRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText) {
    this.root = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.passwordInput = passwordInput;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayTripClassificationStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTripClassificationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so false is always passed here.
    View root = inflater.inflate(R.layout.lay_trip_classification_start, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing child fails here the
    // same way as in a direct bind call.
    return bind(root);
  }

  @NonNull
  public static LayTripClassificationStartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw below with id still holding the id just tried; e.g. if first_button is found but
    // second_button is not, the message names second_button.
    missingId: {
      id = R.id.first_button;
      // A null result means no view with this id exists under rootView, and that triggers the
      // break.
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.input_text;
      PasswordTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.first_option;
      ReportRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.second_option;
      ReportRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.option_radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayTripClassificationStartBinding((ConstraintLayout) rootView, firstButton,
          secondButton, passwordInput, firstRadioButton, secondRadioButton, radioGroup, inputLayout,
          titleText, subtitleText, footerText);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
