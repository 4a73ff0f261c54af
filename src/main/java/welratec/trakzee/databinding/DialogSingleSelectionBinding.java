/*
 * Binds the R.layout.y2 selection dialog. bind looks up an AppBarLayout, a no-data container, a
 * BaseRecyclerView, a SearchView, a toolbar container and a footer view, in that order. Both
 * containers are wrapped in LayNoDataBinding and ToolbarBinding as soon as they are found, so
 * their children are reached through those objects. Both inflate overloads end in bind. The first
 * id not found stops the chain with a NullPointerException naming it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class DialogSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the nested binding built from the view under R.id.ks, not that view itself.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Built from the view under R.id.vQ, an id the playback speed binding exposes as a plain View.
   * Lookups resolve only within this root, so the two do not conflict.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View footerView;

  private DialogSingleSelectionBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull LayNoDataBinding noData,
      @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull ToolbarBinding toolbar, @NonNull View footerView) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.y2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleSelectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return, and id then holds the failing lookup. If R.id.ZM is absent,
    // its name is reported and the SearchView, toolbar and footer lookups never run.
    missingId: {
      id = R.id.h0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ks;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.ZM;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.RO;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.vQ;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.ls0;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new DialogSingleSelectionBinding((ConstraintLayout) rootView, appBarLayout,
          binding_noData, recyclerView, searchView, binding_toolbar, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
