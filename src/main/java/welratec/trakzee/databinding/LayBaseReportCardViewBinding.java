/*
 * Binds a ConstraintLayout root that contains a nested layout, wrapped in its own
 * LayNoDataBinding, and a BaseRecyclerView. bind works on a view the caller already holds. The
 * nested layout is found by ID and bound before the recycler view is looked up. A missing child
 * throws a NullPointerException naming its resource ID.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class LayBaseReportCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayNoDataBinding noDataView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private LayBaseReportCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayNoDataBinding noDataView, @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBaseReportCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ls;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding class, so noDataView exposes that
      // layout's views rather than a plain View.
      LayNoDataBinding binding_noDataView = LayNoDataBinding.bind(noDataView);

      id = R.id.OM;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayBaseReportCardViewBinding((ConstraintLayout) rootView, binding_noDataView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
