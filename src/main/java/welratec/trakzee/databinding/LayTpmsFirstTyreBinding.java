/*
 * Binds a small ConstraintLayout with two image views and has no inflate method. Its root view is
 * supplied by a parent binding; LayTpmsTyreFirstItemBinding binds it four times, once per included
 * tyre. bind looks up both images by id and returns a binding only when both exist.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTpmsFirstTyreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  private LayTpmsFirstTyreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTpmsFirstTyreBinding bind(@NonNull View rootView) {
    int id;
    // Ids kl and sl are searched only beneath the given root. Separate instances bound to
    // different included roots therefore get their own pair of images even though the ids are the
    // same.
    missingId: {
      id = R.id.kl;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.sl;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after both lookups, so a root of another type throws
      // ClassCastException only once the images are found.
      return new LayTpmsFirstTyreBinding((ConstraintLayout) rootView, firstImage, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
