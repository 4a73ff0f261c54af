/*
 * Gives typed access to the app bar, nested no-data block and BaseRecyclerView list of one layout
 * rooted in a ConstraintLayout. inflate builds layout A0 and passes the root to bind. bind checks
 * three children by ID in a fixed order and returns a binding only when every one is found. The
 * first missing ID ends in an exception that names it.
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

public final class ActivityLiveStreamingPortraitBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its ConstraintLayout type relies on the cast in bind succeeding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayNoDataWhiteBinding layNoData;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivityLiveStreamingPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayNoDataWhiteBinding layNoData,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layNoData = layNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveStreamingPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamingPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens through addView below,
    // which needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStreamingPortraitBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rv;
      View layNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataView == null) {
        break missingId;
      }
      LayNoDataWhiteBinding layNoDataBinding = LayNoDataWhiteBinding.bind(layNoDataView);

      // The list uses ID PN here, while the neighbouring bindings look up RM, gO and vN for
      // theirs, so these IDs are not interchangeable between layouts.
      id = R.id.PN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityLiveStreamingPortraitBinding((ConstraintLayout) rootView, appBar,
          layNoDataBinding, recyclerView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
