/*
 * Holds final typed references to the eighteen required children of one layout rooted in a
 * NestedScrollView: an image button, three buttons, a checkbox, a PasswordEditText, an
 * auto-complete field, two Groups, two TextInputLayouts and seven text views. inflate builds
 * layout D0 and always routes through bind. bind resolves every child by ID in a single fixed
 * order and constructs the binding only when all lookups succeed. A missing child stops the
 * sequence at once and surfaces as a NullPointerException with that ID's resource name. Unlike
 * ActivityLiveImageBinding and its siblings, no app bar is looked up.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import welratec.trakzee.R;
import welratec.trakzee.widget.PasswordEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed NestedScrollView to match the cast in bind; a root of any other class fails there with a
   * ClassCastException before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton imageButton;

  /**
   * The three Button fields are numbered by lookup order: Q3, then f3, then p3.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Declared as the app's own PasswordEditText, so the view with ID f8 must be that class for the
   * typed assignment in bind to succeed.
   */
  @NonNull
  public final PasswordEditText passwordEditText;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextView;

  /**
   * A ConstraintLayout Group holds no content of its own; it references other views by ID. It is
   * still bound here as a required child like any other.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  /**
   * The only plain TextView among the seven text fields. The rest are AppCompatTextView, numbered
   * in lookup order, and this one, J20, falls between the third and fourth.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final AppCompatTextView fifthTextView;

  @NonNull
  public final AppCompatTextView sixthTextView;

  @NonNull
  public final TextInputLayout secondInputLayout;

  /**
   * Nineteen positional parameters, several of the same type. The call at the end of bind must
   * keep exactly this order, since a swap between same-typed arguments still compiles.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton imageButton, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull AppCompatCheckBox checkBox, @NonNull PasswordEditText passwordEditText,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextView, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull TextInputLayout firstInputLayout,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView, @NonNull TextView textView,
      @NonNull AppCompatTextView fourthTextView, @NonNull AppCompatTextView fifthTextView,
      @NonNull AppCompatTextView sixthTextView, @NonNull TextInputLayout secondInputLayout) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.checkBox = checkBox;
    this.passwordEditText = passwordEditText;
    this.autoCompleteTextView = autoCompleteTextView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstInputLayout = firstInputLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.textView = textView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.secondInputLayout = secondInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time. With attachToParent true the view is added by
    // addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.D0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Eighteen lookups run in sequence. The first null breaks out with id pointing at that view,
    // so later views are never checked.
    missingId: {
      id = R.id.s2;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.Q3;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.f3;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.p3;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.o4;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.f8;
      PasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The generic lookup takes AppCompatAutoCompleteTextView from the target variable, so a view
      // of another class at o8 fails with a ClassCastException rather than the missing-view error.
      id = R.id.o8;
      AppCompatAutoCompleteTextView autoCompleteTextView =
          ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.eb;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.Eb;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.Ox;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.gy;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.hy;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.Pp0;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.J20;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.aq0;
      AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.wg0;
      AppCompatTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.xg0;
      AppCompatTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.wr0;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ActivityLoginBinding((NestedScrollView) rootView, imageButton, firstButton,
          secondButton, thirdButton, checkBox, passwordEditText, autoCompleteTextView, firstGroup,
          secondGroup, firstInputLayout, firstTextView, secondTextView, thirdTextView, textView,
          fourthTextView, fifthTextView, sixthTextView, secondInputLayout);
    }
    // For example, if s2 through Ox resolve but gy is absent, id equals gy here, and the exception
    // text is the fixed prefix followed by gy's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
