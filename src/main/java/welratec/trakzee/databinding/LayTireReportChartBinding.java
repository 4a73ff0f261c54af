/*
 * Binds a chart layout whose ConstraintLayout root contains an included graph layout, exposed as a
 * nested TireGraphBinding. inflate builds the layout and calls bind. bind locates the graph's root
 * view by ID and hands it to TireGraphBinding.bind, which resolves that layout's own children.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTireReportChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TireGraphBinding graphBinding;

  private LayTireReportChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TireGraphBinding graphBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.graphBinding = graphBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTireReportChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTireReportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTireReportChartBinding bind(@NonNull View rootView) {
    // contentLayout is the root itself, not a child, so the contentLayout field and getRoot()
    // return the same object. A root that is not a ConstraintLayout throws ClassCastException
    // here, before any lookup.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id = R.id.qQ;
    View graphBinding = ViewBindings.findChildViewById(rootView, id);
    if (graphBinding == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Checking the graph's own children is left to TireGraphBinding.bind.
    TireGraphBinding binding_graphBinding = TireGraphBinding.bind(graphBinding);
    return new LayTireReportChartBinding((ConstraintLayout) rootView, contentLayout,
        binding_graphBinding);
  }
}
