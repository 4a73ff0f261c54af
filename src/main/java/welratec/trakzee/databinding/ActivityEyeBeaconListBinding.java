/*
 * Holds final references to an app bar, a BaseRecyclerView list and an included no-data layout
 * inside a ConstraintLayout root. inflate always ends in bind. bind finds the three children by
 * ID, wraps the included one in a LayNoDataBinding, and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityEyeBeaconListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding created from the view under R.id.rv, so the included layout's views are reached
   * through it.
   */
  @NonNull
  public final LayNoDataBinding noDataLayout;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivityEyeBeaconListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LayNoDataBinding noDataLayout,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEyeBeaconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEyeBeaconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, because it would then return the parent. addView below
    // attaches the inflated root instead and needs parent to be non-null.
    View root = inflater.inflate(R.layout.Z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEyeBeaconListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This layout's app bar uses R.id.g0, not the R.id.e0 looked up by the other
      // bindings. The layout must keep g0.
      id = R.id.g0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Order decides the message: if both R.id.rv and R.id.iN are absent, the error names rv.
      id = R.id.rv;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      LayNoDataBinding binding_noDataLayout = LayNoDataBinding.bind(noDataLayout);

      id = R.id.iN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityEyeBeaconListBinding((ConstraintLayout) rootView, appBarLayout,
          binding_noDataLayout, recyclerView);
    }
    // Reached only through a break, with id holding the last ID tried.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
