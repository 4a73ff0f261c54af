/*
 * Holds typed references to the views of a keypad bottom sheet layout: a pair of buttons, an input
 * field inside a text input layout, an icon, a title and a divider. inflate creates the layout and
 * delegates to bind, which looks up each required child in order and throws an exception naming
 * the first id it cannot find. The root layout itself also serves as one of the exposed fields.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import welratec.trakzee.R;

public final class LayKeypadBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * Not a looked-up child: bind fills it with the root cast to ConstraintLayout, so it refers to
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  private LayKeypadBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText inputText,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout footerLayout,
      @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView titleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.inputText = inputText;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayKeypadBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; if attachToParent is
    // true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.z9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayKeypadBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id set to the first missing
    // view. For example, with both buttons found but no view under R.id.H8, the exception names
    // that id.
    missingId: {
      id = R.id.J1;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.j3;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if a later child is also missing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.H8;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.Bf;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.vq;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.Rb0;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.Pj0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so both arguments end up as the
      // same object.
      return new LayKeypadBottomsheetBinding((ConstraintLayout) rootView, firstButton, secondButton,
          constraintLayout, inputText, iconImage, footerLayout, inputLayout, titleText, divider);
    }
    // Only a break reaches this point; the stored id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
