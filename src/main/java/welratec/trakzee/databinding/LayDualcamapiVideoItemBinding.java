/*
 * Wraps a view tree rooted in a ConstraintLayout that holds a progress bar, a text view, a video
 * view and a plain view with id title, and exposes each one as a final field. inflate builds the
 * layout and passes the new root to bind; bind resolves every child by id and fails on the first
 * one it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayDualcamapiVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View title;

  @NonNull
  public final VideoView videoView;

  private LayDualcamapiVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView textView, @NonNull View title,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDualcamapiVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets LayoutInflater build layout params from
    // parent without adding the view, so the later addView keeps those params. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_dualcamapi_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDualcamapiVideoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. Lookups run
    // progressBar, textView, videoView, title, so a layout lacking both textView and title reports
    // textView.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayDualcamapiVideoItemBinding((ConstraintLayout) rootView, progressBar, textView,
          title, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
