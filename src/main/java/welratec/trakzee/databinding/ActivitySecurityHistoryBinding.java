/*
 * Holds typed references to the security history layout, whose root is a ConstraintLayout, with an
 * app bar, a no-data include and a recycler view. The inflate overloads build the tree from
 * R.layout.activity_security_history and pass its root to bind. bind looks up each child by ID,
 * wraps the no-data include in its own binding, and throws a NullPointerException naming the first
 * ID not found.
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

public final class ActivitySecurityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding rather than a view: its own fields reach the views inside the include found
   * under R.id.noData.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivitySecurityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayNoDataBinding noData,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_security_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar uses R.id.listAppBar, the same ID as in the schedule report detail binding.
      id = R.id.listAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.noData;
      // Fetched as a plain View and null-checked first, so a missing include reports noData by
      // name before any wrapping is tried.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      // The list comes from R.id.historyRecyclerView. It is looked up after the no-data include,
      // so a layout missing both views reports noData.
      id = R.id.historyRecyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivitySecurityHistoryBinding((ConstraintLayout) rootView, appBar, binding_noData,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
