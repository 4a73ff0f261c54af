/*
 * Binds the single selection dialog layout, a ConstraintLayout root with an app bar, an icon, an
 * included no-data layout, a BaseRecyclerView, a SearchView, a title text and an overlay view. The
 * inflate overloads build the tree and give its root to bind. bind looks up the seven children in
 * field order and wraps the included no-data layout in a nested LayNoDataBinding. It throws a
 * NullPointerException naming the first child it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class LayDialogSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * A nested binding, not a view; it wraps the included layout found under R.id.noData.
   */
  @NonNull
  public final LayNoDataBinding noDataBinding;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Taken from the view with id placeholderView, so the field name differs from the id.
   */
  @NonNull
  public final View overlayView;

  private LayDialogSingleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView iconView,
      @NonNull LayNoDataBinding noDataBinding, @NonNull BaseRecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull AppCompatTextView titleText,
      @NonNull View overlayView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.iconView = iconView;
    this.noDataBinding = noDataBinding;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.titleText = titleText;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root for bind while still applying the parent's
    // layout params. An attachToParent of true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.lay_dialog_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogSingleSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.noData;
      // Only presence is checked here; the variable holds the included root view, which
      // LayNoDataBinding.bind then wraps.
      View noDataBinding = ViewBindings.findChildViewById(rootView, id);
      if (noDataBinding == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly and bypasses the missing-id report
      // at the end of this method.
      LayNoDataBinding binding_noDataBinding = LayNoDataBinding.bind(noDataBinding);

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

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new LayDialogSingleSelectionBinding((ConstraintLayout) rootView, appBar, iconView,
          binding_noDataBinding, recyclerView, searchView, titleText, overlayView);
    }
    // For example, with searchView absent, the break leaves id at R.id.searchView and the
    // titleText and placeholderView lookups never run, so that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
