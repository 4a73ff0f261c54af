/*
 * Wraps one inflated layout in typed fields, so callers reach its views without their own lookups.
 * inflate builds the view tree from R.layout.o1 and passes it to bind. bind looks up the app bar
 * and the frame by id and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it returns an instance holding those views and the root, which it casts to
 * ConstraintLayout, so the root must be one.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityShowgeofenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  private ActivityShowgeofenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowgeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowgeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done separately below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.o1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowgeofenceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id naming the view that was absent.
    // For example, if the app bar is found but the frame is not, the message names the resource
    // behind R.id.u9.
    missingId: {
      id = R.id.h0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.u9;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      ConstraintLayout content = (ConstraintLayout) rootView;

      return new ActivityShowgeofenceBinding((ConstraintLayout) rootView, appBar, frame, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
