/*
 * Binds a layout holding an app bar, a list and a custom text view, inflated from R.layout.T. It
 * looks up the children under the same ids, R.id.e0, R.id.PN and R.id.Ha0, as the snapshot list
 * binding. inflate creates the view tree and passes it to bind, which checks the three children in
 * order and throws naming the first one absent. getRoot returns the outer ConstraintLayout.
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
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityDualcamapiVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final CustomTextView customText;

  private ActivityDualcamapiVideoListBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBar, @NonNull BaseRecyclerView recyclerView,
      @NonNull CustomTextView customText) {
    this.root = root;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.customText = customText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDualcamapiVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualcamapiVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T, parent, false);
    // attachToParent requires a non-null parent, since the view is added here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualcamapiVideoListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.PN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Ha0;
      CustomTextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ActivityDualcamapiVideoListBinding((ConstraintLayout) rootView, appBar,
          recyclerView, customText);
    }
    // getResourceName turns the int id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
