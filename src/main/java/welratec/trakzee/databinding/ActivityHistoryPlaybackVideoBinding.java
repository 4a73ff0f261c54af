/*
 * Binds a layout with a ConstraintLayout root holding two image buttons, a NodePlayerView, a
 * progress bar, a text view, a check box and two views of any type. Inflation hands the root to
 * bind, which finds all eight children by ID in declaration order. The binding is built only when
 * every child is present; otherwise bind throws a NullPointerException naming the first missing
 * resource.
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

public final class ActivityHistoryPlaybackVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final AppCompatImageButton appCompatImageButton;

  /**
   * pbBottom holds the NodePlayerView and ivFullScreen below holds a TextView; rely on the
   * declared types rather than the names.
   */
  @NonNull
  public final NodePlayerView pbBottom;

  @NonNull
  public final ProgressBar pbHud;

  @NonNull
  public final TextView ivFullScreen;

  /**
   * Typed as plain View, so a widget of any class under this ID satisfies bind, and callers
   * needing specific methods must cast. nodePlayerView is also a plain View, not the
   * NodePlayerView held in pbBottom.
   */
  @NonNull
  public final View ivScreenShot;

  @NonNull
  public final View nodePlayerView;

  @NonNull
  public final CheckBox speedTextview;

  private ActivityHistoryPlaybackVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton button, @NonNull AppCompatImageButton appCompatImageButton,
      @NonNull NodePlayerView pbBottom, @NonNull ProgressBar pbHud, @NonNull TextView ivFullScreen,
      @NonNull View ivScreenShot, @NonNull View nodePlayerView, @NonNull CheckBox speedTextview) {
    this.rootView = rootView;
    this.button = button;
    this.appCompatImageButton = appCompatImageButton;
    this.pbBottom = pbBottom;
    this.pbHud = pbHud;
    this.ivFullScreen = ivFullScreen;
    this.ivScreenShot = ivScreenShot;
    this.nodePlayerView = nodePlayerView;
    this.speedTextview = speedTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryPlaybackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryPlaybackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the new root rather than the parent; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.l0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryPlaybackVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.C1;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.K3;
      AppCompatImageButton appCompatImageButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageButton == null) {
        break missingId;
      }

      id = R.id.ms;
      // findChildViewById is generic, so its result is assigned without an explicit cast; a view
      // of another class under R.id.ms fails with ClassCastException at this assignment, not with
      // the missing-view exception.
      NodePlayerView pbBottom = ViewBindings.findChildViewById(rootView, id);
      if (pbBottom == null) {
        break missingId;
      }

      id = R.id.oy;
      ProgressBar pbHud = ViewBindings.findChildViewById(rootView, id);
      if (pbHud == null) {
        break missingId;
      }

      id = R.id.lV;
      TextView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.Qs0;
      View ivScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.Mw0;
      View nodePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (nodePlayerView == null) {
        break missingId;
      }

      id = R.id.rx0;
      CheckBox speedTextview = ViewBindings.findChildViewById(rootView, id);
      if (speedTextview == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityHistoryPlaybackVideoBinding((ConstraintLayout) rootView, button,
          appCompatImageButton, pbBottom, pbHud, ivFullScreen, ivScreenShot, nodePlayerView,
          speedTextview);
    }
    // id still holds the lookup that failed, so the message names exactly one resource, the first
    // missing in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
