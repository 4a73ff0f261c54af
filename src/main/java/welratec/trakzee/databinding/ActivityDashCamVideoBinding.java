/*
 * Gives typed references to the activity_dash_cam_video layout: an app bar, a guideline, and two
 * nested bindings of the same LayPlayerViewBinding type for the included player views. bind,
 * reached from both inflate methods, checks the four children in order and throws, naming the
 * first id it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityDashCamVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A Guideline is a View in the tree, so it is looked up by id like the others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LayPlayerViewBinding playerView1;

  @NonNull
  public final LayPlayerViewBinding playerView2;

  private ActivityDashCamVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Guideline guideline,
      @NonNull LayPlayerViewBinding playerView1, @NonNull LayPlayerViewBinding playerView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.guideline = guideline;
    this.playerView1 = playerView1;
    this.playerView2 = playerView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashCamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashCamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is inflated detached; attaching happens below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dash_cam_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashCamVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.videoGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.firstPlayerView;
      View playerView1 = ViewBindings.findChildViewById(rootView, id);
      if (playerView1 == null) {
        break missingId;
      }
      // Each nested bind receives a different included view, so playerView1 and playerView2 wrap
      // separate subtrees even though they share one binding type.
      LayPlayerViewBinding binding_playerView1 = LayPlayerViewBinding.bind(playerView1);

      id = R.id.secondPlayerView;
      View playerView2 = ViewBindings.findChildViewById(rootView, id);
      // Example: if secondPlayerView is missing, the first player view is already found and
      // wrapped, the fourth check breaks, and the message names secondPlayerView.
      if (playerView2 == null) {
        break missingId;
      }
      LayPlayerViewBinding binding_playerView2 = LayPlayerViewBinding.bind(playerView2);

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityDashCamVideoBinding((ConstraintLayout) rootView, appBarLayout, guideline,
          binding_playerView1, binding_playerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
