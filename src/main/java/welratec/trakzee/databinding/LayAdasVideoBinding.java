/*
 * Binds a ConstraintLayout root to an image button, a NodePlayerView and a progress bar. bind
 * searches for the three children in that order and builds the binding only when each is found, so
 * every public field is non-null afterwards; getRoot returns the root. If any child is absent, the
 * lookup stops there and a NullPointerException names the missing id.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.nodemedia.NodePlayerView;

import welratec.trakzee.R;

public final class LayAdasVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final NodePlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  private LayAdasVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton button, @NonNull NodePlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup is generic, so a view found under K3, ms or oy but of another class fails with a
   * ClassCastException at the assignment rather than returning null.
   */
  @NonNull
  public static LayAdasVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.K3;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ms;
      NodePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.oy;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayAdasVideoBinding((ConstraintLayout) rootView, button, playerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
