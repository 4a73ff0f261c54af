/*
 * Binds a RelativeLayout row that holds a DashboardLabelTextView and a divider view. inflate
 * inflates the row layout, adds it to the parent only when asked, and then calls bind. bind finds
 * the label and then the divider by id, and throws NullPointerException naming the first one that
 * is missing. The root is cast to RelativeLayout when the binding is built.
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

public final class LayDashboardArrangementWidgetItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final DashboardLabelTextView labelView;

  public final View divider;

  private LayDashboardArrangementWidgetItemBinding(RelativeLayout rootView,
      DashboardLabelTextView labelView, View divider) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.divider = divider;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayDashboardArrangementWidgetItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.B6, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayDashboardArrangementWidgetItemBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.jp0;
      DashboardLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // This is the same divider id that LayDashboardWorkEffWidgetBinding looks up; each lookup
      // searches only its own root's descendants.
      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after both lookups
      // have succeeded.
      return new LayDashboardArrangementWidgetItemBinding((RelativeLayout) rootView, labelView,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
