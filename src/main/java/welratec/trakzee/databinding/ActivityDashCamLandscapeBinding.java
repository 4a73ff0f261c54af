/*
 * Gives typed references to the eight required views of the activity_dash_cam_landscape layout: a
 * NodePlayerView, two image buttons, a progress bar, a text view, a check box and two plain views.
 * Both inflate methods inflate the layout and pass its root to bind. bind finds each child in a
 * fixed order, then either builds the binding through the private constructor or throws, naming
 * the first missing id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.nodemedia.NodePlayerView;

import welratec.trakzee.R;

public final class ActivityDashCamLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imageButton1;

  @NonNull
  public final AppCompatImageButton imageButton2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NodePlayerView playerView;

  @NonNull
  public final TextView textView;

  /**
   * firstView and secondView are typed only as View, so bind accepts any view class under their
   * ids, and callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final CheckBox checkBox;

  private ActivityDashCamLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imageButton1, @NonNull AppCompatImageButton imageButton2,
      @NonNull ProgressBar progressBar, @NonNull NodePlayerView playerView,
      @NonNull TextView textView, @NonNull View firstView, @NonNull View secondView,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.progressBar = progressBar;
    this.playerView = playerView;
    this.textView = textView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashCamLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashCamLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself; when attachToParent is true the next lines add it,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dash_cam_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashCamLandscapeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, a missing landscapeTextView means the first four lookups succeeded, and the message
    // names landscapeTextView.
    missingId: {
      id = R.id.landscapeImageButton1;
      AppCompatImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = R.id.landscapeImageButton2;
      AppCompatImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.landscapeProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.landscapePlayerView;
      // The player is looked up like any other child; the variable's type fixes the expected
      // class, so a different view with this id throws ClassCastException.
      NodePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.landscapeTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.landscapeFirstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.landscapeSecondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.landscapeCheckBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that class.
      return new ActivityDashCamLandscapeBinding((ConstraintLayout) rootView, imageButton1,
          imageButton2, progressBar, playerView, textView, firstView, secondView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
