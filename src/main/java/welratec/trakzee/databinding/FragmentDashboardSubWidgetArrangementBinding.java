/*
 * Binds a RelativeLayout that holds a RecyclerView and a custom text view to typed fields. inflate
 * creates the tree and calls bind. bind looks up both children by id and throws, naming the id, if
 * either is missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

public final class FragmentDashboardSubWidgetArrangementBinding implements ViewBinding {
  /**
   * The root type differs from most bindings here: bind casts to RelativeLayout, so this layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView textView;

  private FragmentDashboardSubWidgetArrangementBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardSubWidgetArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(welratec.trakzee.R.layout.T3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardSubWidgetArrangementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // R.id.LO also names the lists in FragmentDashboardArrangementWidgetBinding and
      // FragmentDashboardWidgetEditBinding. Lookup is limited to descendants of rootView, so those
      // other screens do not interfere.
      id = welratec.trakzee.R.id.LO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.Ha0 is also the id of the custom text view in FragmentDashboardVorGraphBinding.
      id = welratec.trakzee.R.id.Ha0;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Built only after both lookups succeed, so neither field can be null.
      return new FragmentDashboardSubWidgetArrangementBinding((RelativeLayout) rootView,
          recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
