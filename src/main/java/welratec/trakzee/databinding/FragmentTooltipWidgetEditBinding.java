package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * View binding for the tooltip widget edit fragment layout.
 *
 * <p>Provides direct access to the views of the layout and fails loudly if any required
 * view is missing.</p>
 */
public final class FragmentTooltipWidgetEditBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final RelativeLayout relativeLayout;

  public final RecyclerView recyclerView;

  public final DashboardLabelTextView labelTextView;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private FragmentTooltipWidgetEditBinding(LinearLayout rootLayout, RelativeLayout relativeLayout,
      RecyclerView recyclerView, DashboardLabelTextView labelTextView) {
    this.rootLayout = rootLayout;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.labelTextView = labelTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflate the view hierarchy for this binding and optionally attach it to a parent.
   */
  public static FragmentTooltipWidgetEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.L4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the provided root view to this binding.
   */
  public static FragmentTooltipWidgetEditBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first one missing is the one named in the exception.
      id = R.id.Cs;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The same ID constant is used in FragmentTooltipWidgetArrangementBinding. The lookup is
      // limited to this root.
      id = R.id.LO;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.uS;
      DashboardLabelTextView labelTextView = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentTooltipWidgetEditBinding((LinearLayout) rootView, relativeLayout,
          recyclerView, labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
