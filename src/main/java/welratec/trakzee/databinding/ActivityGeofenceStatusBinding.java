/*
 * Binds a layout whose root is a ConstraintLayout. Either inflate path builds the tree and passes
 * its root to bind, which finds an AppBarLayout and a FrameLayout by ID and reuses the root itself
 * as a third reference. A missing child stops construction with a NullPointerException naming its
 * resource.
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

public final class ActivityGeofenceStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ids;

  /**
   * Holds the same object as rootView, not a separate child; see bind.
   */
  @NonNull
  public final ConstraintLayout appToolbar;

  @NonNull
  public final FrameLayout constraintLayout;

  private ActivityGeofenceStatusBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout ids,
      @NonNull ConstraintLayout appToolbar, @NonNull FrameLayout constraintLayout) {
    this.rootView = rootView;
    this.ids = ids;
    this.appToolbar = appToolbar;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the new root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.k0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofenceStatusBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.h0;
      AppBarLayout ids = ViewBindings.findChildViewById(rootView, id);
      if (ids == null) {
        break missingId;
      }

      // No lookup here: the root is cast and stored as appToolbar, so this step cannot fail, id
      // keeps R.id.h0 until the next lookup, and getRoot() and appToolbar return the same view.
      ConstraintLayout appToolbar = (ConstraintLayout) rootView;

      id = R.id.Wq;
      FrameLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      return new ActivityGeofenceStatusBinding((ConstraintLayout) rootView, ids, appToolbar,
          constraintLayout);
    }
    // Only a failed R.id.h0 or R.id.Wq lookup reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
