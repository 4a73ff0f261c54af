/*
 * Binds a list layout with an app bar, a plain divider view and one recycler view under a
 * ConstraintLayout root. inflate creates the tree from R.layout.W and passes it to bind. bind
 * checks the three children by id and returns a binding only when all are found.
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

public final class ActivityErrorCodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed View, so any widget class under R.id.zp satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivityErrorCodeListBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBar, @NonNull View divider,
      @NonNull BaseRecyclerView recyclerView) {
    this.root = root;
    this.appBar = appBar;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityErrorCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root. Attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorCodeListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.zp;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The list here is found under R.id.gN, not the R.id.PN used by the snapshot and video list
      // bindings.
      id = R.id.gN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityErrorCodeListBinding((ConstraintLayout) rootView, appBar, divider,
          recyclerView);
    }
    // Reached only through a break; id names whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
