package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * View binding for the tooltip widget arrangement fragment layout.
 *
 * <p>Provides direct access to the views of the layout and fails loudly if any required
 * view is missing.</p>
 */
public final class FragmentTooltipWidgetArrangementBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final RecyclerView recyclerView;

  private FragmentTooltipWidgetArrangementBinding(LinearLayout rootLayout,
      RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflate the view hierarchy for this binding and optionally attach it to a parent.
   */
  public static FragmentTooltipWidgetArrangementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.K4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the provided root view to this binding.
   */
  public static FragmentTooltipWidgetArrangementBinding bind(View rootView) {
    int id;
    missingId: {
      // The same ID constant is used for the recycler view in FragmentTooltipWidgetEditBinding.
      // Each binding searches only under its own root.
      id = R.id.LO;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentTooltipWidgetArrangementBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
