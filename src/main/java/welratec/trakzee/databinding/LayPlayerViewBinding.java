/*
 * Binds a player view tree made of a ConstraintLayout root, two image buttons, a progress bar and
 * a NodePlayerView. bind resolves the buttons, the progress bar and the player by id, takes the
 * container field from the root itself, and builds the instance through the private constructor.
 * Any absent child makes it throw with that child's resource name.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.nodemedia.NodePlayerView;

import welratec.trakzee.R;

public final class LayPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton primaryButton;

  @NonNull
  public final ImageButton secondaryButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NodePlayerView player;

  private LayPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton primaryButton, @NonNull ImageButton secondaryButton,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout container,
      @NonNull NodePlayerView player) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progress = progress;
    this.container = container;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primary_button;
      ImageButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ImageButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById only looks below it. The step cannot fail,
      // so it sits between lookups without touching id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The player field reads the player_view id, so a missing player is reported under that
      // name.
      id = R.id.player_view;
      NodePlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new LayPlayerViewBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          progress, container, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
