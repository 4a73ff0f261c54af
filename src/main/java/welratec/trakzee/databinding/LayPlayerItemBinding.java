/*
 * Binds one player item: a ConstraintLayout root holding a preview image, a progress bar, a
 * NodePlayerView and an overlay view. inflate builds the item from lay_player_item, and bind fills
 * the four fields by id lookups in that order. bind throws a NullPointerException that names the
 * first id not found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.nodemedia.NodePlayerView;

import welratec.trakzee.R;

public final class LayPlayerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NodePlayerView player;

  @NonNull
  public final View overlay;

  private LayPlayerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar progress, @NonNull NodePlayerView player, @NonNull View overlay) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
    this.player = player;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlayerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image field is filled from the player_image id, so the field name and the id differ; a
      // missing view is reported as player_image.
      id = R.id.player_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.player;
      NodePlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // All four children exist at this point, so no field of the instance is null.
      return new LayPlayerItemBinding((ConstraintLayout) rootView, image, progress, player, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root for bind. When attachToParent is set,
    // the caller's parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.lay_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
