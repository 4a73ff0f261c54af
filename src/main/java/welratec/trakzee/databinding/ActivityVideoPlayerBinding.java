/*
 * Wraps one inflated screen layout in a typed holder. inflate builds the view tree and hands its
 * root to bind, which looks up eight required descendants by id and stores them in public final
 * fields next to the root. Callers can also call bind directly on a tree they inflated themselves,
 * and both paths end in the same lookups. If any required view is absent, construction stops with
 * an exception naming its resource id, so a binding that is returned never holds a null field.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CheckBox checkBox;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imageButton, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView titleText, @NonNull TextView statusText,
      @NonNull VideoView videoView, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull CheckBox checkBox) {
    this.root = rootView;
    this.imageButton = imageButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.statusText = statusText;
    this.videoView = videoView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs. parent is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.Z1, parent, false);
    // When attachToParent is true, parent is dereferenced here, so that combination needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so on any break it still holds the id that failed. For
    // example, if the first four views are found and the VideoView lookup returns null, control
    // jumps past the block with id equal to R.id.Jr0.
    missingId: {
      id = R.id.C1;
      // findChildViewById searches beneath rootView. Its generic result is cast at this
      // assignment, so a view of another class under this id throws ClassCastException here
      // instead of being skipped.
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.uq;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.MS;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lV;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.Jr0;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.Qs0;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.Mw0;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.rx0;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type could fail with ClassCastException.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, imageButton, progressBar,
          titleText, statusText, videoView, topDivider, bottomDivider, checkBox);
    }
    // getResourceName turns the int id into its package:type/entry form for the message, and it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
