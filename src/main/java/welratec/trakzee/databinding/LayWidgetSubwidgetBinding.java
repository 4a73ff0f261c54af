/*
 * Binds the lay_widget_subwidget layout, whose root is a ConstraintLayout, to a holder exposing
 * its one RecyclerView. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up rv_sub_widget and, if it is absent, throws a NullPointerException naming that id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayWidgetSubwidgetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  private LayWidgetSubwidgetBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayWidgetSubwidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayWidgetSubwidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, so bind searches
    // from the layout's own root. Attaching is then done by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_widget_subwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayWidgetSubwidgetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_sub_widget;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayWidgetSubwidgetBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
