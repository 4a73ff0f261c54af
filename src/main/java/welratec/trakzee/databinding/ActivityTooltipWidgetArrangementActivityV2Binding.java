/*
 * Binds the tree inflated from R.layout.L1: a root ConstraintLayout holding an AppBarLayout, a
 * content ConstraintLayout, two RecyclerViews and an included toolbar, which is exposed as its own
 * ToolbarBackBinding. inflate feeds the new tree to bind. bind checks five IDs in order and throws
 * NullPointerException naming the first one it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityTooltipWidgetArrangementActivityV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView list1;

  @NonNull
  public final RecyclerView list2;

  /**
   * A nested binding rather than a view, so callers reach the toolbar's children through it.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  private ActivityTooltipWidgetArrangementActivityV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView list1, @NonNull RecyclerView list2, @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.list1 = list1;
    this.list2 = list2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetArrangementActivityV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetArrangementActivityV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the root is added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.L1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipWidgetArrangementActivityV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Leaving this labeled block early means a lookup failed, and id holds the ID that was
    // missing.
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.h5;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cO;
      // list1 and list2 share a type, so their IDs and the order of the constructor arguments must
      // stay correctly paired.
      RecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.CO;
      RecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.vQ;
      // Fetched as a plain View because it is bound separately on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBackBinding.bind receives the toolbar's root view and returns the nested binding
      // stored in the toolbar field.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      return new ActivityTooltipWidgetArrangementActivityV2Binding((ConstraintLayout) rootView,
          appBarLayout, contentLayout, list1, list2, binding_toolbar);
    }
    // Only reached after a break; reports the ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
