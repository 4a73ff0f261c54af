/*
 * Binds the filter_fragment_branch_vehicle_model layout to typed fields. The inflate overloads
 * build the tree and hand it to bind, and bind also works on a tree inflated elsewhere. bind looks
 * up each required view in a fixed order, and the private constructor runs only once all of them
 * are found. The three radio button fields are filled from the ids radioButton1 to radioButton3,
 * while the group comes from txtRadioGroup. If an id is missing, bind throws a
 * NullPointerException naming the first one not found.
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

public final class FilterFragmentBranchVehicleModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Bound to the view with id R.id.radioButton1, not txtRadioButton1.
   */
  @NonNull
  public final CustomRadioButton txtRadioButton1;

  /**
   * Bound to the view with id R.id.radioButton2.
   */
  @NonNull
  public final CustomRadioButton txtRadioButton2;

  /**
   * Bound to the view with id R.id.radioButton3.
   */
  @NonNull
  public final CustomRadioButton txtRadioButton3;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup txtRadioGroup;

  @NonNull
  public final SearchView txtSearch;

  /**
   * Private, so instances exist only once bind has found every view.
   */
  private FilterFragmentBranchVehicleModelBinding(@NonNull LinearLayout rootView,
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
  public static FilterFragmentBranchVehicleModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentBranchVehicleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attachment is done separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_fragment_branch_vehicle_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentBranchVehicleModelBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so after an early exit from the labeled block it still
    // names the view that failed.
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
      // The nested binding handles the children of no_data, so its own checks run before the
      // toolbar lookup.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // The ids radioButton1 to radioButton3 fill txtRadioButton1 to txtRadioButton3 in matching
      // order.
      id = R.id.radioButton1;
      CustomRadioButton txtRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      CustomRadioButton txtRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      CustomRadioButton txtRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioButton3 == null) {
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

      // Reached only when every lookup succeeded; the three radio buttons share a type, so their
      // order here must match the constructor's parameters.
      return new FilterFragmentBranchVehicleModelBinding((LinearLayout) rootView, appBar, frame,
          lay, binding_noData, binding_toolbar, txtRadioButton1, txtRadioButton2, txtRadioButton3,
          recyclerView, txtRadioGroup, txtSearch);
    }
    // Resolves the failing int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
