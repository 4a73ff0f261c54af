/*
 * Binds a coordinator-based screen that pairs a fragment container with a collapsing app bar
 * header, a recycler list and two plain views, exposing each as a typed field. There is only bind,
 * so the layout must already be inflated. bind looks up seven required children in a fixed order
 * and throws with the first missing id. It also exposes the root itself as a second field.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import welratec.trakzee.R;

public final class LayLiveTrackingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from the root cast in bind, not from a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final View bottomSpacer;

  private LayLiveTrackingBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView mapContainer, @NonNull ConstraintLayout headerLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView recyclerView, @NonNull View dragHandle, @NonNull View bottomSpacer) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.headerLayout = headerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.dragHandle = dragHandle;
    this.bottomSpacer = bottomSpacer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLiveTrackingBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that a break leaves it naming the first view not
      // found; the container under R.id.k9 is checked first.
      id = R.id.k9;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.dn;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.Ts;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      // The cast sits between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException here before the app bar and later views are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mx;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Zr0;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.as0;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and coordinatorLayout end up
      // as one object.
      return new LayLiveTrackingBottomSheetBinding((CoordinatorLayout) rootView, mapContainer,
          headerLayout, collapsingToolbar, coordinatorLayout, appBar, recyclerView, dragHandle,
          bottomSpacer);
    }
    // Only a break reaches here; the id left in place becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
