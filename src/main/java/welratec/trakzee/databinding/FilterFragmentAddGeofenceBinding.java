/*
 * Gives typed access to the views of the filter_fragment_add_geofence layout through final fields.
 * The inflate overloads create the view tree and pass its root to bind, which can also be called
 * on a root inflated elsewhere. bind looks up each required child in a fixed order and throws at
 * the first one that is missing, so every field of a returned binding is non-null. The root is
 * cast to LinearLayout and serves as both rootView and contentLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * The private constructor limits creation to bind.
 */
public final class FilterFragmentAddGeofenceBinding implements androidx.viewbinding.ViewBinding {

  /**
   * This is the same object as contentLayout and is returned by getRoot.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout contentFrame;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * bind builds this nested binding with LayNoDataBinding.bind from the view with id noData.
   */
  @androidx.annotation.NonNull
  public final welratec.trakzee.databinding.LayNoDataBinding noData;

  /**
   * bind builds this nested binding with ToolbarBackBinding.bind from the view with id toolbar.
   */
  @androidx.annotation.NonNull
  public final welratec.trakzee.databinding.ToolbarBackBinding toolbar;

  /**
   * radioButton1 to radioButton3 hold the views with ids rbBranch, rbCompany and radioExtra, in
   * that order.
   */
  @androidx.annotation.NonNull
  public final com.welratec.report.detail.widget.CustomRadioButton radioButton1;

  @androidx.annotation.NonNull
  public final com.welratec.report.detail.widget.CustomRadioButton radioButton2;

  @androidx.annotation.NonNull
  public final com.welratec.report.detail.widget.CustomRadioButton radioButton3;

  @androidx.annotation.NonNull
  public final com.welratec.report.overview.widget.BaseRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final android.widget.RadioGroup radioGroup;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  /**
   * This is typed as a plain View, so any kind of view with id footerView satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final android.view.View footerView;

  /**
   * bind calls this only after all lookups succeed. The argument order must match the call in
   * bind.
   */
  private FilterFragmentAddGeofenceBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar,
      @androidx.annotation.NonNull android.widget.FrameLayout contentFrame,
      @androidx.annotation.NonNull android.widget.LinearLayout contentLayout,
      @androidx.annotation.NonNull welratec.trakzee.databinding.LayNoDataBinding noData,
      @androidx.annotation.NonNull welratec.trakzee.databinding.ToolbarBackBinding toolbar,
      @androidx.annotation.NonNull com.welratec.report.detail.widget.CustomRadioButton radioButton1,
      @androidx.annotation.NonNull com.welratec.report.detail.widget.CustomRadioButton radioButton2,
      @androidx.annotation.NonNull com.welratec.report.detail.widget.CustomRadioButton radioButton3,
      @androidx.annotation.NonNull com.welratec.report.overview.widget.BaseRecyclerView recyclerView,
      @androidx.annotation.NonNull android.widget.RadioGroup radioGroup,
      @androidx.annotation.NonNull androidx.appcompat.widget.SearchView searchView,
      @androidx.annotation.NonNull android.view.View footerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.noData = noData;
    this.toolbar = toolbar;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
    this.footerView = footerView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAddGeofenceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAddGeofenceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the root itself, which bind needs. The parent is
    // still passed so the root gets fitting layout params.
    View root = inflater.inflate(R.layout.filter_fragment_add_geofence, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAddGeofenceBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // The lookup's generic return type is cast on assignment, so a view with this id but of the
      // wrong type throws ClassCastException.
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      android.widget.FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root doubles as the content layout without a lookup. A root that is not a LinearLayout
      // throws ClassCastException here.
      android.widget.LinearLayout contentLayout = (android.widget.LinearLayout) rootView;

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found.
      welratec.trakzee.databinding.LayNoDataBinding binding_noData = welratec.trakzee.databinding.LayNoDataBinding.bind(noData);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built here, before the radio buttons are resolved.
      welratec.trakzee.databinding.ToolbarBackBinding binding_toolbar = welratec.trakzee.databinding.ToolbarBackBinding.bind(toolbar);

      id = R.id.rbBranch;
      com.welratec.report.detail.widget.CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      com.welratec.report.detail.widget.CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioExtra;
      com.welratec.report.detail.widget.CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      com.welratec.report.overview.widget.BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      android.widget.RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.searchView;
      androidx.appcompat.widget.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // footerView is the last lookup, so it is checked only after the other ten succeed.
      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // This point is reached only when every required child was found.
      return new FilterFragmentAddGeofenceBinding((android.widget.LinearLayout) rootView,
          appBar, contentFrame, contentLayout, binding_noData, binding_toolbar, radioButton1,
          radioButton2, radioButton3, recyclerView, radioGroup, searchView, footerView);
    }
    // id holds the last id tried. For example, if radioExtra is missing, the message names
    // radioExtra, and the six views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
