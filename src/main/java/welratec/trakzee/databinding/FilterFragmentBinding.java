/*
 * Wraps the views of the filter_fragment layout in one object so callers reach them as typed
 * fields instead of repeated lookups. Callers either use an inflate overload, which builds the
 * view tree and hands it to bind, or call bind directly on a tree that is already inflated. bind
 * checks each required id in a fixed order and calls the private constructor only once all of them
 * are found. Every field is final, so an instance keeps pointing at the tree it was bound to, and
 * lay and the root are the same LinearLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class FilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout lay;

  /**
   * Holds the nested binding built over the view with id no_data, not the raw view.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final CustomRadioButton txtRadioButton1;

  @NonNull
  public final CustomRadioButton txtRadioButton2;

  @NonNull
  public final CustomRadioButton txtRadioButton3;

  @NonNull
  public final CustomRadioButton txtRadioButton4;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup txtRadioGroup;

  @NonNull
  public final SearchView txtSearch;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FilterFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout frame, @NonNull LinearLayout lay, @NonNull LayNoDataBinding noData,
      @NonNull ToolbarBackBinding toolbar, @NonNull CustomRadioButton txtRadioButton1,
      @NonNull CustomRadioButton txtRadioButton2, @NonNull CustomRadioButton txtRadioButton3,
      @NonNull CustomRadioButton txtRadioButton4, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup txtRadioGroup, @NonNull SearchView txtSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.lay = lay;
    this.noData = noData;
    this.toolbar = toolbar;
    this.txtRadioButton1 = txtRadioButton1;
    this.txtRadioButton2 = txtRadioButton2;
    this.txtRadioButton3 = txtRadioButton3;
    this.txtRadioButton4 = txtRadioButton4;
    this.recyclerView = recyclerView;
    this.txtRadioGroup = txtRadioGroup;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no layout params to apply, and the root stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params suited to that
    // parent while the add is done explicitly below; when attachToParent is true the parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the labeled block can name the view
    // that was missing; with several views missing, the first one in lookup order is reported.
    int id;
    missingId: {
      id = R.id.appBar;
      // Searches the views under rootView for this id; a null result means the inflated layout
      // lacks it.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root view itself serves as this layout.
      LinearLayout lay = (LinearLayout) rootView;

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Delegates the checks on the no_data subtree to the nested binding.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.txtRadioButton1;
      CustomRadioButton txtRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton1 == null) {
        break missingId;
      }

      id = R.id.txtRadioButton2;
      CustomRadioButton txtRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton2 == null) {
        break missingId;
      }

      id = R.id.txtRadioButton3;
      CustomRadioButton txtRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton3 == null) {
        break missingId;
      }

      id = R.id.txtRadioButton4;
      CustomRadioButton txtRadioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtRadioGroup;
      RadioGroup txtRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioGroup == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      SearchView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, as the root and as
      // lay.
      return new FilterFragmentBinding((LinearLayout) rootView, appBar, frame, lay, binding_noData,
          binding_toolbar, txtRadioButton1, txtRadioButton2, txtRadioButton3, txtRadioButton4,
          recyclerView, txtRadioGroup, txtSearch);
    }
    // Turns the int id into its full resource name, so a missing frame gives a message ending in
    // the resource name of R.id.frame instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
