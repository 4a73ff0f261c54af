/*
 * Wraps the activity_find_near_by layout in a typed holder with direct references to its app bar
 * and frame layout, so callers avoid repeated view lookups. Callers create it either with inflate,
 * which inflates the layout and then calls bind, or with bind on an already inflated root. Both
 * paths end in the same null checks and throw if a required child is absent.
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

public final class ActivityFindNearByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityFindNearByBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindNearByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the new root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching happens
    // below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindNearByBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried, so a break out of this block lets the code after it name
    // the exact view that was missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new ActivityFindNearByBinding((ConstraintLayout) rootView, appBar, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
