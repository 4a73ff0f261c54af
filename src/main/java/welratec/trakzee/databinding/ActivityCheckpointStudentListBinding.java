/*
 * Gives typed references to the activity_checkpoint_student_list layout: an app bar, a recycler
 * view and a nested binding for an included no-data layout. Both inflate methods end in bind,
 * which resolves the three children in order and throws, naming the first id it cannot find.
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

public final class ActivityCheckpointStudentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Held as a binding for the included layout rather than as a raw view, so its inner views are
   * reached through noData's own fields.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivityCheckpointStudentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LayNoDataBinding noData,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckpointStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckpointStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's root is returned and parent only shapes its
    // LayoutParams; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_checkpoint_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckpointStudentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.studentListAppBar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Wraps the found view in its own binding, whose bind resolves the included layout's
      // children; this block only checks that noDataLayout itself exists.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.studentRecyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: with studentRecyclerView absent, the app bar and no-data views are found and
      // wrapped, then the third check breaks and the code below reports studentRecyclerView.
      return new ActivityCheckpointStudentListBinding((ConstraintLayout) rootView, appBarLayout,
          binding_noData, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
