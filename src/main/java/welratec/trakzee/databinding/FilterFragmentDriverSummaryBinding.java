/*
 * Binds a layout whose root is a LinearLayout to typed references: an app bar, a frame, two nested
 * include bindings, four CustomRadioButton views, a BaseRecyclerView, a RadioGroup and a
 * SearchView. Both inflate overloads end in bind. bind looks up each view by id below the root in
 * a fixed order, then hands all of them to the private constructor. After that every field is
 * final and non-null, and a required view that is absent stops bind with a NullPointerException
 * naming it.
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

public final class FilterFragmentDriverSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout container;

  /**
   * Binding for the included layout found under id rv; views inside that include are reached
   * through it, not through fields of this class.
   */
  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  @NonNull
  public final CustomRadioButton radioOne;

  @NonNull
  public final CustomRadioButton radioTwo;

  @NonNull
  public final CustomRadioButton radioThree;

  @NonNull
  public final CustomRadioButton radioFour;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  private FilterFragmentDriverSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frame, @NonNull LinearLayout container,
      @NonNull LayNoDataBinding layNoData, @NonNull ToolbarBackBinding toolbarBack,
      @NonNull CustomRadioButton radioOne, @NonNull CustomRadioButton radioTwo,
      @NonNull CustomRadioButton radioThree, @NonNull CustomRadioButton radioFour,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.container = container;
    this.layNoData = layNoData;
    this.toolbarBack = toolbarBack;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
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
  public static FilterFragmentDriverSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentDriverSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent, when given, only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.W2, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentDriverSummaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view that
    // was not found, and no later lookup runs.
    missingId: {
      id = R.id.h0;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant carries the id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root serves as container; this cast runs after the app bar and frame checks, so a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // The include is wrapped only once its root is found; anything LayNoDataBinding.bind throws
      // is not caught by this block and leaves bind directly.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.Tw;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.Ny;
      CustomRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.Ry;
      CustomRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.ez;
      CustomRadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.yz;
      CustomRadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }

      id = R.id.uM;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.AM;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.RO;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed both as rootView and as
      // container.
      return new FilterFragmentDriverSummaryBinding((LinearLayout) rootView, appBar, frame,
          container, binding_layNoData, binding_toolbarBack, radioOne, radioTwo, radioThree,
          radioFour, recyclerView, radioGroup, searchView);
    }
    // getResourceName turns id into a package:type/entry string, so if only the SearchView is
    // absent, id is still R.id.RO and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
