/*
 * Binds the add data dialog layout, a ConstraintLayout root with an app bar, an action button, an
 * included back toolbar, a BaseRecyclerView, a SearchView and a plain placeholder view. The
 * inflate overloads build the tree and pass its root to bind. bind finds the children in a fixed
 * order and wraps the included toolbar in its own ToolbarBackBinding. Any absent child stops bind
 * with a NullPointerException, so a returned binding has all six fields set.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class LayDialogAddDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * A nested binding rather than a view; its root is the included toolbar found under
   * R.id.toolbarBack.
   */
  @NonNull
  public final ToolbarBackBinding toolbarBack;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View placeholderView;

  private LayDialogAddDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatButton actionButton,
      @NonNull ToolbarBackBinding toolbarBack, @NonNull BaseRecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull View placeholderView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.toolbarBack = toolbarBack;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogAddDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here returns the layout root itself for bind, while the parent still supplies layout
    // params. Attaching happens afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_dialog_add_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogAddDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // children comes from the nested bind below.
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method instead of reaching
      // the missing-id report below.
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

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      return new LayDialogAddDataBinding((ConstraintLayout) rootView, appBar, actionButton,
          binding_toolbarBack, recyclerView, searchView, placeholderView);
    }
    // id still holds the id of the lookup that failed. For example, a layout lacking only the
    // search view reports R.id.searchView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
