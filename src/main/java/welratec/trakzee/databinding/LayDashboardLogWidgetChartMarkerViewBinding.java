/*
 * Binds a layout whose root is itself a DashboardLabelTextView, so bind has no children to look
 * up. The one-argument inflate forwards a null parent and no attaching to the three-argument form,
 * which inflates the layout and attaches it only when asked. bind then casts the root, and in the
 * resulting binding rootView and labelView are the same view.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayDashboardLogWidgetChartMarkerViewBinding implements ViewBinding {
  private final DashboardLabelTextView rootView;

  public final DashboardLabelTextView labelView;

  private LayDashboardLogWidgetChartMarkerViewBinding(DashboardLabelTextView rootView,
      DashboardLabelTextView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  public DashboardLabelTextView getRoot() {
    return rootView;
  }

  public static LayDashboardLogWidgetChartMarkerViewBinding inflate(
      LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes receive no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  public static LayDashboardLogWidgetChartMarkerViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.E6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayDashboardLogWidgetChartMarkerViewBinding bind(View rootView) {
    // bind checks for null explicitly here, because it has no id lookup that could fail first; the
    // message names only the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    DashboardLabelTextView labelView = (DashboardLabelTextView) rootView;

    return new LayDashboardLogWidgetChartMarkerViewBinding((DashboardLabelTextView) rootView,
        labelView);
  }
}
