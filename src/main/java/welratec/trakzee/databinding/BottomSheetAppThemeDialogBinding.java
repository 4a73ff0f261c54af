/*
 * Binds the bottom_sheet_app_theme_dialog layout to typed references. inflate builds the view tree
 * without attaching it, adds it to the parent only on request, and hands it to bind. bind can also
 * be called directly on a view inflated elsewhere; it finds four required children by id and wraps
 * them, with the root, in a holder of final fields. A missing child ends binding with a
 * NullPointerException naming that id, and a root that is not a ConstraintLayout fails the cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class BottomSheetAppThemeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.theme_button, not an id named after the field.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under R.id.title_text.
   */
  @NonNull
  public final AppCompatTextView textView;

  private BottomSheetAppThemeDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton button, @NonNull final AppCompatImageView imageView,
      @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAppThemeDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it. Attaching happens by hand below, so with attachToParent true the parent
    // must not be null.
    final View root = inflater.inflate(R.layout.bottom_sheet_app_theme_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAppThemeDialogBinding bind(@NonNull final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.theme_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new BottomSheetAppThemeDialogBinding((ConstraintLayout) rootView, button, imageView, recyclerView, textView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName turns it into its package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
