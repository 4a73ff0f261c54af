/*
 * Gives typed access to the views of the filter_fragment_device_type layout. The inflate overloads
 * create the view tree and delegate to bind. bind walks ten child ids in a fixed order, bails out
 * on the first missing one with a NullPointerException carrying its resource name, and otherwise
 * builds the instance. The root appears as both rootView and linearLayout. The three radio buttons
 * come from rb_company, rb_device_type and rb_status.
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

public final class FilterFragmentDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the root itself. bind assigns it from the same cast that is later passed as rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * First, second and third map to rb_company, rb_device_type and rb_status in that order.
   * Reordering the ids in bind changes which view each field refers to.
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

  /**
   * Private, so an instance exists only after bind has resolved every required view.
   */
  private FilterFragmentDeviceTypeBinding(@NonNull LinearLayout rootView,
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

  /**
   * With no parent, the root is inflated without container-derived layout params until it is added
   * to a ViewGroup.
   */
  @NonNull
  public static FilterFragmentDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is passed. A true value would make the inflater
    // return the parent and break the bind call below.
    View root = inflater.inflate(R.layout.filter_fragment_device_type, parent, false);
    // Attachment happens only on request, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block through a break. The return at its end runs only when
    // all ten lookups found a view.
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

      // The root is cast before lay_no_data is checked. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view NullPointerException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.lay_no_data;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // Wrapped in its own binding as soon as it is found, so the no-data child's views are
      // validated before later ids here.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.toolbar_back;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.rb_company;
      CustomRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_device_type;
      CustomRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      // The third button's lookup comes after the first two, so if several buttons are missing,
      // the message reports only rb_company, the earliest.
      id = R.id.rb_status;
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

      return new FilterFragmentDeviceTypeBinding((LinearLayout) rootView, appBarLayout, frameLayout,
          linearLayout, binding_layNoData, binding_toolbarBack, firstRadioButton, secondRadioButton,
          thirdRadioButton, recyclerView, radioGroup, searchView);
    }
    // id still names the failed lookup. For example, a missing rb_status produces a message ending
    // in id/rb_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
