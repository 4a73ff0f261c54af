/*
 * Binds the bottom_sheet_immobilize_authentication layout, exposing a PasswordEditText and a
 * TextInputLayout along with title, subtitle and action texts, an image and a divider. inflate
 * builds the tree, attaches it only on request and calls bind. bind resolves the seven children in
 * order and either returns the holder or throws a NullPointerException naming the first missing
 * id. The ConstraintLayout root is kept for getRoot.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import welratec.trakzee.R;
import welratec.trakzee.widget.PasswordEditText;

public final class BottomSheetImmobilizeAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Found under R.id.password_divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Found under R.id.password_input_layout. passwordField is looked up separately, by
   * R.id.password_field, rather than taken from this layout.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final PasswordEditText passwordField;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private BottomSheetImmobilizeAuthenticationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView actionText, @NonNull final View divider,
      @NonNull final AppCompatImageView imageView, @NonNull final TextInputLayout inputLayout,
      @NonNull final PasswordEditText passwordField, @NonNull final AppCompatTextView subtitleText,
      @NonNull final AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.divider = divider;
    this.imageView = imageView;
    this.inputLayout = inputLayout;
    this.passwordField = passwordField;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImmobilizeAuthenticationBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.bottom_sheet_immobilize_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImmobilizeAuthenticationBinding bind(@NonNull final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The password field is checked first, even though it is declared further down, so a layout
      // missing it reports password_field regardless of the other ids.
      id = R.id.password_field;
      PasswordEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so the field and its input layout are each
      // found from the root however deeply they are nested.
      id = R.id.password_input_layout;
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

      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.password_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and runs only after all seven lookups succeed.
      return new BottomSheetImmobilizeAuthenticationBinding((ConstraintLayout) rootView, actionText,
          divider, imageView, inputLayout, passwordField, subtitleText, titleText);
    }
    // If action_text is absent, id holds R.id.action_text after five successful lookups, and its
    // resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
