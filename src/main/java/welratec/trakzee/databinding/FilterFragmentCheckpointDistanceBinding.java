/*
 * Gives typed access to the views of the filter_fragment_checkpoint_distance layout. Both inflate
 * overloads inflate the layout without attaching it through the inflater and then pass the root to
 * bind. bind resolves ten child ids in a fixed order and builds the instance only when all of them
 * are present. Otherwise it throws a NullPointerException naming the first one missing. The root
 * is exposed twice, as rootView and as linearLayout, and both are filled from one cast.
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

public final class FilterFragmentCheckpointDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Refers to the same object as rootView, so it is not a separate child of the layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * The field names are positional. The ids bound to the first, second and third buttons are
   * rbBranch, rbSchool and rbTrip, in that order.
   */
  @NonNull
  public final CustomRadioButton firstRadioButton;

  @NonNull
  public final CustomRadioButton secondRadioButton;

  @NonNull
  public final CustomRadioButton thirdRadioButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  private FilterFragmentCheckpointDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull LayNoDataBinding layNoData,
      @NonNull ToolbarBackBinding toolbarBack, @NonNull CustomRadioButton firstRadioButton,
      @NonNull CustomRadioButton secondRadioButton, @NonNull CustomRadioButton thirdRadioButton,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.layNoData = layNoData;
    this.toolbarBack = toolbarBack;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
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
  public static FilterFragmentCheckpointDistanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentCheckpointDistanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params suited to that container. attachToRoot
    // stays false so the inflater returns the layout's own root for bind to search.
    View root = inflater.inflate(R.layout.filter_fragment_checkpoint_distance, parent, false);
    // When attachToParent is true, parent is used directly, so a null parent is not accepted in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentCheckpointDistanceBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block to the error path below, carrying the current id
    // with it.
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

      // The root is cast here, before lay_no_data and later ids are checked. A non-LinearLayout
      // root therefore throws ClassCastException at this step, while id still holds
      // R.id.frameLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.lay_no_data;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // The child binding is created right after the lookup, so an exception from it comes before
      // toolbar_back and the radio buttons are examined.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.toolbar_back;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.rbBranch;
      CustomRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.rbSchool;
      CustomRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.rbTrip;
      CustomRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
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

      // The second cast of rootView always succeeds at this point, because the same cast already
      // passed when linearLayout was assigned.
      return new FilterFragmentCheckpointDistanceBinding((LinearLayout) rootView, appBarLayout,
          frameLayout, linearLayout, binding_layNoData, binding_toolbarBack, firstRadioButton,
          secondRadioButton, thirdRadioButton, recyclerView, radioGroup, searchView);
    }
    // The message is built from the resource name of the last id assigned. For example, a missing
    // rbTrip yields a name ending in id/rbTrip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
