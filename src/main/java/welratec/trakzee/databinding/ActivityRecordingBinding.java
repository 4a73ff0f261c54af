/*
 * Binds the R.layout.U0 tree, rooted at a ConstraintLayout, to an app bar and a nested
 * ToolbarBackBinding. bind first finds the app bar, then the view under vQ. Only after both are
 * found does it build the nested binding from that view.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityRecordingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ToolbarBackBinding toolbarBack;

  private ActivityRecordingBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, ToolbarBackBinding toolbarBack) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbarBack = toolbarBack;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRecordingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRecordingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.U0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRecordingBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.vQ;
      // Kept as a plain View because it is handed whole to ToolbarBackBinding.bind rather than
      // stored directly.
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // The nested bind runs only once this id is confirmed present. Any exception thrown inside
      // it propagates out of this method unchanged and skips the missing-id message below.
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      return new ActivityRecordingBinding((ConstraintLayout) rootView, appBarLayout,
          binding_toolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
