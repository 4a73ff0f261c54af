/*
 * Binds the R.layout.X0 tree, rooted at a ConstraintLayout, to an app bar, a fragment container
 * and a nested ToolbarBackBinding. bind checks the three ids in order and builds the nested
 * binding only once its view is found, then returns all three together. The first absent id is
 * named in a NullPointerException.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityReminderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final FragmentContainerView fragmentContainer;

  public final ToolbarBackBinding toolbarBack;

  private ActivityReminderBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, FragmentContainerView fragmentContainer,
      ToolbarBackBinding toolbarBack) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbarBack = toolbarBack;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityReminderBinding inflate(LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityReminderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is always what bind receives. addView runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.X0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReminderBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.f0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.gs;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.vQ;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught, so they propagate past the missing-id
      // message below.
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      // The root is cast to ConstraintLayout; a different root class throws ClassCastException.
      return new ActivityReminderBinding((ConstraintLayout) rootView, appBarLayout,
          fragmentContainer, binding_toolbarBack);
    }
    // Reached only through a break; id is the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
