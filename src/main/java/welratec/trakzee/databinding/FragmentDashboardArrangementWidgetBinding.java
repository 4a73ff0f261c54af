/*
 * Binds a LinearLayout that holds two RecyclerViews to typed fields. inflate creates the tree from
 * a layout resource and calls bind. bind finds both lists by id under the root and either returns
 * the binding or throws, naming the first missing id. No adapters or other state are set here;
 * callers configure the lists after binding.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDashboardArrangementWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.JM. This id is unique among these bindings, unlike the second list's id.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * Found under R.id.LO, the same id that FragmentDashboardSubWidgetArrangementBinding and
   * FragmentDashboardWidgetEditBinding use for their lists.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  private FragmentDashboardArrangementWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardArrangementWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the next step, so the returned root is always the inflated
    // view.
    View root = inflater.inflate(welratec.trakzee.R.layout.R3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardArrangementWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The lookup searches below rootView, so a list nested at any depth inside the root is still
      // found.
      id = welratec.trakzee.R.id.JM;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.LO;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      return new FragmentDashboardArrangementWidgetBinding((LinearLayout) rootView, recyclerView1,
          recyclerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
