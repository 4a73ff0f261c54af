/*
 * Gives typed references to the activity_dash_cam_record layout: an app bar, a recycler view, a
 * plain view and a nested binding for an included no-data layout. bind, reached from both inflate
 * methods, checks the four children in order and throws, naming the first id not found.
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

public final class ActivityDashCamRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Wraps the included noDataLayout view; its inner views are fields of this nested binding.
   */
  @NonNull
  public final LayNoDataWhiteBinding noData;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final View view;

  private ActivityDashCamRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LayNoDataWhiteBinding noData,
      @NonNull BaseRecyclerView recyclerView, @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashCamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashCamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's root is returned and any attaching happens
    // below, where a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dash_cam_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashCamRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // This block only checks that the included view exists; its contents are resolved by
      // LayNoDataWhiteBinding.bind before the remaining lookups run.
      LayNoDataWhiteBinding binding_noData = LayNoDataWhiteBinding.bind(noData);

      id = R.id.recordRecyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recordView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Example: if recordView is the only missing id, the first three lookups succeed, the fourth
      // breaks, and the message names recordView.
      return new ActivityDashCamRecordBinding((ConstraintLayout) rootView, appBarLayout,
          binding_noData, recyclerView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
