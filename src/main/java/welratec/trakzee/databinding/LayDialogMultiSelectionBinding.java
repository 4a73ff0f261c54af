/*
 * Binds the multi selection dialog layout, a ConstraintLayout root with an app bar, an image
 * action button, an included back toolbar, a BaseRecyclerView and a SearchView. The inflate
 * overloads build the tree and pass its root to bind. bind finds each child in field order, wraps
 * the toolbar in a nested ToolbarBackBinding, and returns the binding only when all five are
 * present.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class LayDialogMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * An image button found under R.id.actionImageButton, unlike the AppCompatButton actionButton of
   * the add data dialog.
   */
  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  private LayDialogMultiSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageButton actionButton,
      @NonNull ToolbarBackBinding toolbarBack, @NonNull BaseRecyclerView recyclerView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.toolbarBack = toolbarBack;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind, while the parent still supplies layout
    // params. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.lay_dialog_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogMultiSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.actionImageButton;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      // Found as a plain View because the nested ToolbarBackBinding.bind takes the included
      // layout's root; only its presence is checked here.
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // Exceptions from the nested bind leave this method directly rather than through the
      // missing-id message below.
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new LayDialogMultiSelectionBinding((ConstraintLayout) rootView, appBar, actionButton,
          binding_toolbarBack, recyclerView, searchView);
    }
    // id names the lookup that failed, for example R.id.searchView when every other child was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
