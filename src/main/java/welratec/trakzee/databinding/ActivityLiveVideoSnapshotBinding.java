/*
 * Collects the app bar, nested no-data block, BaseRecyclerView list and divider of one
 * ConstraintLayout-rooted layout into final fields. inflate builds layout B0 and always ends in
 * bind. bind looks up four children by ID in order and wraps the no-data child in its own binding.
 * It then either returns a complete instance or throws with the first missing ID.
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

public final class ActivityLiveVideoSnapshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayNoDataWhiteBinding layNoData;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * Typed as a plain View, so bind accepts any view class that carries ID Js0.
   */
  @NonNull
  public final View divider;

  private ActivityLiveVideoSnapshotBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLiveVideoSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater cannot resolve the XML root's layout params against a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the same tree either way. The
    // returned binding always wraps the layout root, not the parent.
    View root = inflater.inflate(R.layout.B0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoSnapshotBinding bind(@NonNull View rootView) {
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

      // Each id assignment comes before its lookup, so the single error path below names whichever
      // view failed first.
      id = R.id.gO;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityLiveVideoSnapshotBinding((ConstraintLayout) rootView, appBar,
          layNoDataBinding, recyclerView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
