/*
 * Gives typed access to the views of the filter_fragment_driver layout. Inflation goes through the
 * inflate overloads, which hand the root to bind. bind checks nine child ids in order and throws a
 * NullPointerException with the resource name of the first one absent. Only when every check
 * passes does it call the private constructor, so all public fields are non-null. linearLayout and
 * rootView share the same root object.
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

public final class FilterFragmentDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Filled from the root cast in bind, so it is the root view itself rather than a nested layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * Bound from first_radioButton and second_radioButton. These ids differ in spelling from the
   * field names.
   */
  @NonNull
  public final CustomRadioButton firstRadioButton;

  @NonNull
  public final CustomRadioButton secondRadioButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  private FilterFragmentDriverBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull LayNoDataBinding layNoData,
      @NonNull ToolbarBackBinding toolbarBack, @NonNull CustomRadioButton firstRadioButton,
      @NonNull CustomRadioButton secondRadioButton, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup radioGroup, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.layNoData = layNoData;
    this.toolbarBack = toolbarBack;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The manual addView below is the sole way the root
    // is attached.
    View root = inflater.inflate(R.layout.filter_fragment_driver, parent, false);
    // A true attachToParent with a null parent would fail on this dereference, so the two must be
    // supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentDriverBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the labeled block can report the exact id
    // that failed.
    int id;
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

      // The cast precedes the remaining lookups, so a root of the wrong type throws
      // ClassCastException here while id still holds R.id.frameLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.lay_no_data;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.toolbar_back;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      // The radio buttons are found anywhere under the root. Nothing here checks that they belong
      // to radioGroup.
      id = R.id.first_radioButton;
      CustomRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.second_radioButton;
      CustomRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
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

      return new FilterFragmentDriverBinding((LinearLayout) rootView, appBarLayout, frameLayout,
          linearLayout, binding_layNoData, binding_toolbarBack, firstRadioButton, secondRadioButton,
          recyclerView, radioGroup, searchView);
    }
    // For example, if recyclerView is absent, id still holds R.id.recyclerView, and the message
    // ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
