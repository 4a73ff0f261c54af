/*
 * Binds the trip filter screen's views to typed fields in one pass, so callers reach each view
 * without their own lookups. Either inflate overload turns the trip_filter_fragment layout into a
 * view tree and hands it to bind. Bind finds every required view by id, wraps the two included
 * layouts in their own binding classes, and builds the object through the private constructor. The
 * first id that is not found stops bind with a NullPointerException naming that id, so a returned
 * instance has every field filled. Fields are final and set once; getRoot returns the tree's top
 * LinearLayout.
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

public final class TripFilterFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; it is the view handed to bind, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The same object as rootView, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Binding for an included layout, built from the child view found under the layNoData id;
   * toolbarBack below is made the same way.
   */
  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  @NonNull
  public final CustomRadioButton radioButton1;

  @NonNull
  public final CustomRadioButton radioButton2;

  @NonNull
  public final CustomRadioButton radioButton3;

  @NonNull
  public final CustomRadioButton radioButton4;

  @NonNull
  public final CustomRadioButton radioButton5;

  @NonNull
  public final CustomRadioButton radioButton6;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgTypeFilter;

  @NonNull
  public final SearchView searchView;
  @NonNull
  public final CustomRadioButton rbVehicle;

  @NonNull
  public final CustomRadioButton rbTrip;

  @NonNull
  public final CustomRadioButton rbTripType;

  @NonNull
  public final CustomRadioButton rbFilterType;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private TripFilterFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout layout,
      @NonNull LayNoDataBinding layNoData, @NonNull ToolbarBackBinding toolbarBack,
      @NonNull CustomRadioButton radioButton1, @NonNull CustomRadioButton radioButton2,
      @NonNull CustomRadioButton radioButton3, @NonNull CustomRadioButton radioButton4,
      @NonNull CustomRadioButton radioButton5, @NonNull CustomRadioButton radioButton6,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup rgTypeFilter,
      @NonNull SearchView searchView, @NonNull CustomRadioButton rbVehicle, @NonNull CustomRadioButton rbTrip, @NonNull CustomRadioButton rbTripType, @NonNull CustomRadioButton rbFilterType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.layout = layout;
    this.layNoData = layNoData;
    this.toolbarBack = toolbarBack;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.recyclerView = recyclerView;
    this.rgTypeFilter = rgTypeFilter;
    this.searchView = searchView;
    this.rbVehicle = rbVehicle;
    this.rbTrip = rbTrip;
    this.rbTripType = rbTripType;
    this.rbFilterType = rbFilterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and the
   * caller must add it to one.
   */
  @NonNull
  public static TripFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step so the inflater returns, and bind receives, the root view
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.trip_filter_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripFilterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and gives null when the id is absent; the check turns that null into a jump out of the
      // block.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast with a
      // ClassCastException instead of the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.layNoData;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // The found view is passed on to LayNoDataBinding.bind, and that binding, not the raw view,
      // is stored in the layNoData field.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.radioButton1;
      CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rbTrip;
      CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.rbTripType;
      CustomRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.rbFilterType;
      CustomRadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rgTypeFilter;
      RadioGroup rgTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgTypeFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
        break missingId;
      }

      id = R.id.rbTrip;
      CustomRadioButton rbTrip = ViewBindings.findChildViewById(rootView, id);
      if (rbTrip == null) {
        break missingId;
      }

      id = R.id.rbTripType;
      CustomRadioButton rbTripType = ViewBindings.findChildViewById(rootView, id);
      if (rbTripType == null) {
        break missingId;
      }

      id = R.id.rbFilterType;
      CustomRadioButton rbFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterType == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast once more for the
      // private rootView field.
      return new TripFilterFragmentBinding((LinearLayout) rootView, appBarLayout, frameLayout,
          layout, binding_layNoData, binding_toolbarBack, radioButton1, radioButton2, radioButton3,
          radioButton4, radioButton5, radioButton6, recyclerView, rgTypeFilter, searchView, rbVehicle, rbTrip, rbTripType, rbFilterType);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number. The local variable can reuse the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
