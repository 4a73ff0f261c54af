/*
 * Binds a ConstraintLayout-rooted layout that has an app bar, a nested no-data block, a
 * BaseRecyclerView list and a divider into one object with final typed fields. inflate builds the
 * tree from layout z0 and defers to bind. bind resolves four children by ID in a fixed sequence,
 * wraps the no-data child in its own binding, and throws with the first ID it cannot find.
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

public final class ActivityLiveStreamingChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Built in bind from the child with ID rv through LayNoDataWhiteBinding.bind, and only after
   * that child is found.
   */
  @NonNull
  public final LayNoDataWhiteBinding layNoData;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final View divider;

  private ActivityLiveStreamingChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayNoDataWhiteBinding layNoData,
      @NonNull BaseRecyclerView recyclerView, @NonNull View divider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layNoData = layNoData;
    this.recyclerView = recyclerView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveStreamingChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamingChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStreamingChannelBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The included block is found as a plain View first; its own binding is created from it only
      // once the lookup succeeds.
      id = R.id.rv;
      View layNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataView == null) {
        break missingId;
      }
      LayNoDataWhiteBinding layNoDataBinding = LayNoDataWhiteBinding.bind(layNoDataView);

      id = R.id.RM;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Js0 is also the divider ID that ActivityLiveVideoSnapshotBinding looks up.
      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityLiveStreamingChannelBinding((ConstraintLayout) rootView, appBar,
          layNoDataBinding, recyclerView, divider);
    }
    // For example, if e0, rv and RM resolve but Js0 does not, id is left at Js0 and the exception
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
