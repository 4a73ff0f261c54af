/*
 * Inflates or wraps a layout and exposes three child views through typed final fields: an image, a
 * progress bar and a plain View. inflate builds the tree and passes its root to bind, which finds
 * each child by ID in order and either constructs the binding or throws an exception naming the
 * first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View divider;

  private LayGalleryItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView image,
      @NonNull ProgressBar progressBar, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.progressBar = progressBar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root itself is returned. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.h8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayGalleryItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error below can name whichever child was absent.
    // For example, if the image is found but the progress bar is not, the error names R.id.ty.
    int id;
    missingId: {
      id = R.id.lh;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ty;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.is0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new LayGalleryItemBinding((ConstraintLayout) rootView, image, progressBar, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
