/*
 * Binds the tree inflated from R.layout.K1: a root ConstraintLayout with an AppBarLayout, a
 * FragmentContainerView and an included toolbar wrapped in ToolbarBackBinding. bind checks those
 * three IDs in order and returns an instance only when all were found. Otherwise it throws
 * NullPointerException with the name of the first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityTooltipWidgetArrangementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Held as a view reference only; this class does not add or manage any fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ToolbarBackBinding toolbar;

  private ActivityTooltipWidgetArrangementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams here; attachment, if requested, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.K1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipWidgetArrangementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Every break leaves id set to the lookup that returned null, which the code after this block
    // reports.
    missingId: {
      id = R.id.f0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.gs;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.vQ;
      // Looked up as a plain View and then wrapped by ToolbarBackBinding.bind, which produces the
      // nested binding stored in the toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new ActivityTooltipWidgetArrangementBinding((ConstraintLayout) rootView, appBarLayout,
          fragmentContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
