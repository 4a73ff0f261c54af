/*
 * Binds a LinearLayout that holds a RelativeLayout, a RecyclerView and a label text view to typed
 * fields. inflate creates the tree from a layout resource and calls bind. bind locates the three
 * children by id and builds the binding only if all are present; otherwise it throws, naming the
 * first absent id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class FragmentDashboardWidgetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child of the root, looked up under R.id.Cs; it is not the root itself, which is a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Must be a DashboardLabelTextView or a subclass, because that is the type the lookup result is
   * assigned to.
   */
  @NonNull
  public final DashboardLabelTextView textView;

  private FragmentDashboardWidgetEditBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView,
      @NonNull DashboardLabelTextView textView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value; addView below attaches it only
    // when asked.
    View root = inflater.inflate(welratec.trakzee.R.layout.V3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardWidgetEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in this order, so a missing relative layout is reported even if the list and
    // label are also missing.
    missingId: {
      id = welratec.trakzee.R.id.Cs;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // R.id.LO is shared with the lists in two other dashboard bindings; the search stays below
      // rootView.
      id = welratec.trakzee.R.id.LO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.uS;
      DashboardLabelTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new FragmentDashboardWidgetEditBinding((LinearLayout) rootView, relativeLayout,
          recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
