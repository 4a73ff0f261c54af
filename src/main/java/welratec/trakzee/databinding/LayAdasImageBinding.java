/*
 * Binds a ConstraintLayout root to its progress bar and image view. bind looks up both children by
 * id and builds the immutable binding only when both are found; getRoot then hands back the root.
 * A missing child stops the lookup and raises a NullPointerException naming that id.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayAdasImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView imageView;

  private LayAdasImageBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The id variable is updated before each lookup, so when break leaves the labelled block it
   * still holds the id that failed. The root is cast to ConstraintLayout only after both lookups
   * succeed, so a missing child is reported before any root type mismatch.
   */
  @NonNull
  public static LayAdasImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.q9;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.te;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new LayAdasImageBinding((ConstraintLayout) rootView, progressBar, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
