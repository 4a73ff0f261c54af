/*
 * Binds the R.layout.Z0 tree, rooted at a ConstraintLayout, to a fragment container and a nested
 * ToolbarBinding built from the view under id vQ. Unlike most bindings here, it looks up no app
 * bar. The nested bind runs only after its view is found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ActivityReportBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public final ToolbarBinding toolbar;

  private ActivityReportBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReportBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.w5;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.vQ;
      // vQ is the same id that ActivityRecordingBinding and ActivityReminderBinding hand to
      // ToolbarBackBinding, but here its view goes to ToolbarBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged and skips the message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityReportBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_toolbar);
    }
    // id is whichever of w5 or vQ failed its lookup, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
