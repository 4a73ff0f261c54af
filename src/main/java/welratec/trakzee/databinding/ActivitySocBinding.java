/*
 * Binds a layout with an app bar, a divider, an included no-data layout and a BaseRecyclerView to
 * typed fields. inflate builds the tree from R.layout.s1 and hands it to bind. bind looks up the
 * four children in order, wraps the included one in LayNoDataBinding, and throws a
 * NullPointerException naming the first id it cannot find. The root is cast to ConstraintLayout.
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

public final class ActivitySocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View divider;

  /**
   * A nested binding over the included view at R.id.rv, not a view; its inner views are reached
   * through it.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivitySocBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View divider, @NonNull LayNoDataBinding noData,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below, and only when the flag
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so leaving the block early reports the one that failed. For
    // example, if the divider is absent, the message names R.id.fp and the recycler view is never
    // looked up.
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fp;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv;
      // Only its presence is checked here; the next step turns it into a typed nested binding.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.XN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySocBinding((ConstraintLayout) rootView, appBar, divider, binding_noData,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
