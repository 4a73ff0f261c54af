/*
 * Binds a RelativeLayout option row whose root doubles as containerLayout and holds one
 * DashboardLabelTextView. inflate inflates the row layout without attaching it, adds it to the
 * parent only when asked, and then binds the root. bind casts the root, finds the label by id, and
 * throws NullPointerException with the resource name when the label is missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayDashboardArrangementWidgetOptionItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout containerLayout;

  public final DashboardLabelTextView labelView;

  private LayDashboardArrangementWidgetOptionItemBinding(RelativeLayout rootView,
      RelativeLayout containerLayout, DashboardLabelTextView labelView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.labelView = labelView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayDashboardArrangementWidgetOptionItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the returned view is always the row's root and
    // never the parent.
    View root = inflater.inflate(R.layout.C6, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayDashboardArrangementWidgetOptionItemBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById does not match the root
      // itself. A root that is not a RelativeLayout fails here with ClassCastException before the
      // label lookup.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.vS;
      DashboardLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // rootView and containerLayout are the same object.
      return new LayDashboardArrangementWidgetOptionItemBinding((RelativeLayout) rootView,
          containerLayout, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
