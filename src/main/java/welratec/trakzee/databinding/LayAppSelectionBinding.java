/*
 * Binds a LinearLayout root that holds a single BaseRecyclerView. inflate builds R.layout.c6 and
 * can add it to parent. bind finds the list by R.id.IM and throws with that id's resource name if
 * it is absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class LayAppSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BaseRecyclerView recyclerView;

  private LayAppSelectionBinding(LinearLayout rootView, BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayAppSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.c6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayAppSelectionBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // With only one lookup, any failure here names R.id.IM.
      id = R.id.IM;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException, even after
      // the recycler view has been found.
      return new LayAppSelectionBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
