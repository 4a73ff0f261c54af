/*
 * Gives typed access to the views of the filter_fragment_can_fuel_consumption layout, so callers
 * never look them up by id. Both inflate overloads build the view tree and pass its root to bind.
 * Calling bind directly works on a tree that is already inflated. bind finds each required child
 * in a fixed order and only then calls the private constructor. It stops at the first absent id
 * and throws a NullPointerException naming that id, so a returned instance never holds a null
 * field. The no-data and back-toolbar child layouts are wrapped in their own binding types.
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

public final class FilterFragmentCanFuelConsumptionBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * The four radio buttons are found independently of radioGroup. bind checks only that each id
   * exists under the root, not that the buttons sit inside the group.
   */
  @NonNull
  public final CustomRadioButton firstRadioButton;

  @NonNull
  public final CustomRadioButton secondRadioButton;

  @NonNull
  public final CustomRadioButton thirdRadioButton;

  @NonNull
  public final CustomRadioButton fourthRadioButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Typed as plain View, so code needing a subclass method must cast it itself.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private FilterFragmentCanFuelConsumptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull LayNoDataBinding layNoData, @NonNull ToolbarBackBinding toolbarBack,
      @NonNull CustomRadioButton firstRadioButton, @NonNull CustomRadioButton secondRadioButton,
      @NonNull CustomRadioButton thirdRadioButton, @NonNull CustomRadioButton fourthRadioButton,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView, @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.layNoData = layNoData;
    this.toolbarBack = toolbarBack;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentCanFuelConsumptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentCanFuelConsumptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout's own root. With true, LayoutInflater would return the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.filter_fragment_can_fuel_consumption, parent, false);
    // Attachment is done by hand here, so parent must be non-null whenever attachToParent is true,
    // because it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentCanFuelConsumptionBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when control breaks out of the labeled block it
    // still holds the id of the view that was missing.
    int id;
    // Every break jumps to the error path after the block. Reaching the return means all twelve
    // lookups returned a view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.lay_no_data;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // The no-data child is bound as soon as it is found, so anything that bind raises surfaces
      // before toolbar_back is even looked up.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.toolbar_back;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.firstRadioButton;
      CustomRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.secondRadioButton;
      CustomRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.thirdRadioButton;
      CustomRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.fourthRadioButton;
      CustomRadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadioButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here. A root of another type passes every lookup and
      // then fails with ClassCastException instead of the missing-view error.
      return new FilterFragmentCanFuelConsumptionBinding((LinearLayout) rootView, appBarLayout,
          frameLayout, binding_layNoData, binding_toolbarBack, firstRadioButton, secondRadioButton,
          thirdRadioButton, fourthRadioButton, recyclerView, radioGroup, searchView, view);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, if
    // radioGroup is absent, id still holds R.id.radioGroup and the message ends in that entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
