/*
 * Binds the bottom_sheet_change_password layout, rooted in a FrameLayout, including a nested
 * password form bound through LayChangePasswordBinding. inflate creates the tree, attaches it only
 * on request, and passes it to bind. bind resolves seven children in order, stops at the first
 * missing id and reports it by resource name. The returned holder keeps the root for getRoot and
 * exposes each child as a final field.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class BottomSheetChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Wraps the view found under R.id.password_form rather than holding that view directly.
   */
  @NonNull
  public final LayChangePasswordBinding passwordForm;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Found under R.id.divider_one; layout and textView come from R.id.content_layout and
   * R.id.title_text.
   */
  @NonNull
  public final View divider;

  private BottomSheetChangePasswordBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialButton primaryButton, @NonNull final MaterialButton secondaryButton,
      @NonNull final AppCompatImageView imageView,
      @NonNull final LayChangePasswordBinding passwordForm,
      @NonNull final ConstraintLayout layout, @NonNull final AppCompatTextView textView,
      @NonNull final View divider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.passwordForm = passwordForm;
    this.layout = layout;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangePasswordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root's layout params come from parent even when it is not attached. A null parent is
    // usable only with attachToParent false, since the branch below calls parent.addView.
    final View root = inflater.inflate(R.layout.bottom_sheet_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChangePasswordBinding bind(@NonNull final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Both buttons are looked up first, so a layout missing both reports primary_button.
      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.password_form;
      View passwordFormView = ViewBindings.findChildViewById(rootView, id);
      if (passwordFormView == null) {
        break missingId;
      }
      // Wrapping happens here, between the image_view and content_layout lookups, so the nested
      // binding is created before the remaining three ids are checked.
      final LayChangePasswordBinding passwordForm = LayChangePasswordBinding.bind(passwordFormView);

      id = R.id.content_layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type fails here with a
      // ClassCastException, after all lookups have passed.
      return new BottomSheetChangePasswordBinding((FrameLayout) rootView, primaryButton,
          secondaryButton, imageView, passwordForm, layout, textView, divider);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
