/*
 * Gives typed references to the nine required views of the activity_dash_cam_snapshot layout: an
 * app bar, a ConstraintLayout Group, a plain image view, a ZoomImageView, two plain views, a
 * progress bar and two text views. Both inflate methods pass the inflated root to bind. bind finds
 * the children in a fixed order and builds the binding through the private constructor, or throws,
 * naming the first id it could not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;
import welratec.trakzee.extra.ZoomImageView;

public final class ActivityDashCamSnapshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A Group is itself a View in the tree, so it is found by id like the other children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ZoomImageView zoomImageView;

  /**
   * Typed only as View, so any view class under these ids is accepted.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  private ActivityDashCamSnapshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Group group,
      @NonNull AppCompatImageView imageView, @NonNull ZoomImageView zoomImageView,
      @NonNull View firstView, @NonNull View secondView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.group = group;
    this.imageView = imageView;
    this.zoomImageView = zoomImageView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.progressBar = progressBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashCamSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashCamSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root comes back rather than parent; a true attachToParent
    // then adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dash_cam_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashCamSnapshotBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.snapshotGroup;
      // The variable's type sets the class expected for this id; a view of another class here
      // throws ClassCastException instead of leading to the break.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.snapshotImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants in child order and returns the first
      // match, so if two views shared this id the earlier one would be bound.
      id = R.id.snapshotZoomImageView;
      ZoomImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      id = R.id.snapshotFirstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.snapshotSecondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.snapshotProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snapshotTextView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.snapshotTextView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups, and the cast also requires the layout's top element
      // to be a ConstraintLayout. If, say, snapshotProgressBar were missing, the seventh check
      // would break and the message would name it.
      return new ActivityDashCamSnapshotBinding((ConstraintLayout) rootView, appBarLayout, group,
          imageView, zoomImageView, firstView, secondView, progressBar, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
