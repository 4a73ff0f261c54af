/*
 * Binds a list screen layout, with an app bar, an included empty-state layout, a progress bar and
 * a list, to typed final fields. The inflate overloads inflate it and call bind, which resolves
 * the children in order, wraps the included view in its own binding and builds the instance. A
 * missing child stops bind with a NullPointerException naming the first id that failed.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding over the view under R.id.ks, not that view itself.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under R.id.HM.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivityAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayNoDataBinding noData,
      @NonNull ProgressBar progressBar, @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.noData = noData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the manual addView below requires it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.f0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The included root is checked for null before its binding is created from it.
      id = R.id.ks;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.jy;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.HM;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the top element is a ConstraintLayout.
      return new ActivityAnnouncementsBinding((ConstraintLayout) rootView, appBar, binding_noData,
          progressBar, recyclerView);
    }
    // With R.id.f0 and R.id.ks found but R.id.jy absent, id still equals R.id.jy here, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
