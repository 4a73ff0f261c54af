/*
 * Binds the R.layout.B2 widget-edit tooltip to a BaseRecyclerView and a TooltipLabelTextView. Both
 * inflate overloads end in bind. bind checks the recycler id before the label id and builds the
 * binding only when both exist.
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

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class DialogTooltipWidgetEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TooltipLabelTextView labelTextView;

  private DialogTooltipWidgetEditBinding(@NonNull ConstraintLayout root,
      @NonNull BaseRecyclerView recyclerView, @NonNull TooltipLabelTextView labelTextView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTooltipWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout params are not generated from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooltipWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always deferred to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.B2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooltipWidgetEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // If both views are absent, id stays at R.id.wO, because the first failed check breaks out
    // before the label lookup. The throw below then names that id.
    missingId: {
      id = R.id.wO;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gp0;
      TooltipLabelTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      return new DialogTooltipWidgetEditBinding((ConstraintLayout) rootView, recyclerView,
          labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
