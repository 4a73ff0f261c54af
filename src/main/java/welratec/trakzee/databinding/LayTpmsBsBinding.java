/*
 * Binds an existing CoordinatorLayout that holds an empty-state view, an included no-data layout
 * and a RecyclerView, and exposes them as final fields. bind resolves the children by id in field
 * order. It builds the nested LayNoDataBinding from the included child's root. The root view is
 * supplied by the caller and is not inflated here, so it must already be a CoordinatorLayout.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTpmsBsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private LayTpmsBsBinding(@NonNull CoordinatorLayout rootView, @NonNull View emptyView,
      @NonNull LayNoDataBinding noData, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.noData = noData;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTpmsBsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Ke;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.js;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The included layout is bound from its own root view rather than from this root, so its
      // inner views are resolved within that subtree.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      // coordinatorLayout is the root itself, not a looked-up child, so it and getRoot() return
      // the same object. The cast runs before the RecyclerView lookup, so a root of another type
      // throws ClassCastException even when every id is present.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.yO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayTpmsBsBinding((CoordinatorLayout) rootView, emptyView, binding_noData,
          coordinatorLayout, recyclerView);
    }
    // Reached only after a break. The message names the resource of the id that failed first, for
    // example the RecyclerView's id when the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
