/*
 * Binds the filter_fragment_branch_rent_status layout to typed fields. The inflate overloads build
 * the view tree and pass it to bind, which also accepts a tree inflated elsewhere. bind checks
 * each required id in a fixed order before the private constructor stores the views. The radio
 * buttons come from rbBranch, rbCompany and rbRentStatus, and txtRadioGroup comes from the id
 * radioGroup, not txtRadioGroup. If any id is missing, bind throws a NullPointerException naming
 * the first one not found.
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

public final class FilterFragmentBranchRentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  /**
   * Holds the root cast to LinearLayout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Bound to the view with id R.id.rbBranch.
   */
  @NonNull
  public final CustomRadioButton txtRadioButton1;

  /**
   * Bound to the view with id R.id.rbCompany.
   */
  @NonNull
  public final CustomRadioButton txtRadioButton2;

  /**
   * Bound to the view with id R.id.rbRentStatus.
   */
  @NonNull
  public final CustomRadioButton txtRadioButton3;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * Bound to the view with id R.id.radioGroup, unlike the sibling filter layouts shown here, which
   * use txtRadioGroup.
   */
  @NonNull
  public final RadioGroup txtRadioGroup;

  @NonNull
  public final SearchView txtSearch;

  /**
   * Only bind calls this, once every view has been found.
   */
  private FilterFragmentBranchRentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frame, @NonNull LinearLayout lay,
      @NonNull LayNoDataBinding noData, @NonNull ToolbarBackBinding toolbar,
      @NonNull CustomRadioButton txtRadioButton1, @NonNull CustomRadioButton txtRadioButton2,
      @NonNull CustomRadioButton txtRadioButton3, @NonNull BaseRecyclerView recyclerView,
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
  public static FilterFragmentBranchRentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the inflater no parent, so the root has no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentBranchRentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params without adding the
    // view; the add happens just below, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.filter_fragment_branch_rent_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentBranchRentStatusBinding bind(@NonNull View rootView) {
    // Carries the id under lookup so that leaving the labeled block early still says which view
    // failed; a lookup that fails stops the rest from running.
    int id;
    missingId: {
      id = R.id.appBar;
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
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.rbBranch;
      CustomRadioButton txtRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton1 == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton txtRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton2 == null) {
        break missingId;
      }

      id = R.id.rbRentStatus;
      CustomRadioButton txtRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This lookup uses radioGroup, so a layout that names the group txtRadioGroup fails here.
      id = R.id.radioGroup;
      RadioGroup txtRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioGroup == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      SearchView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; because the three radio buttons share a type,
      // swapping their order here would not be caught at compile time.
      return new FilterFragmentBranchRentStatusBinding((LinearLayout) rootView, appBar, frame, lay,
          binding_noData, binding_toolbar, txtRadioButton1, txtRadioButton2, txtRadioButton3,
          recyclerView, txtRadioGroup, txtSearch);
    }
    // Converts the int id into its full resource name so the message names the missing entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
