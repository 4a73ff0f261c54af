/*
 * Binds R.layout.n0 to typed fields for an app bar, a BaseRecyclerView and an included toolbar.
 * inflate builds the tree, and bind looks up each child in order, then either builds the instance
 * or throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityInformativeWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * Nested binding over the included toolbar, built from the found view by
   * ToolbarBackBinding.bind.
   */
  @NonNull
  public final ToolbarBackBinding toolbarBack;

  private ActivityInformativeWidgetBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBar, @NonNull BaseRecyclerView recyclerView,
      @NonNull ToolbarBackBinding toolbarBack) {
    this.root = root;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInformativeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformativeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView so that bind gets the layout's root, not the parent.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.n0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformativeWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.wO;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Found as a plain View and then wrapped. If this lookup fails, id still holds R.id.vQ for
      // the message.
      id = R.id.vQ;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding toolbarBack_ = ToolbarBackBinding.bind(toolbarBack);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityInformativeWidgetBinding((ConstraintLayout) rootView, appBar, recyclerView,
          toolbarBack_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
