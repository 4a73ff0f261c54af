/*
 * Gives typed access to the views in the filter_fragment_object_tire_pressure layout. The inflate
 * overloads create the view tree, and bind resolves each required child by id before calling the
 * private constructor with everything it found. The two included sub-layouts, no-data and back
 * toolbar, are wrapped in their own binding objects instead of being exposed as raw views. A
 * layout that lacks any required view makes bind throw a NullPointerException naming the first
 * missing id, so no half-filled binding is ever returned.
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

/**
 * The only way to get an instance is through bind, directly or through inflate, because the
 * constructor is private.
 */
public final class FilterFragmentObjectTirePressureBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * pd3 holds the root view itself, not a child, so pd3 and getRoot() refer to the same object.
   */
  @NonNull
  public final LinearLayout pd3;

  /**
   * The child under R.id.pdl is re-bound as a LayNoDataBinding, and its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayNoDataBinding pdl;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * This layout has four radio buttons, radioButton1 to radioButton4, each found by the id of the
   * same name.
   */
  @NonNull
  public final CustomRadioButton radioButton1;

  @NonNull
  public final CustomRadioButton radioButton2;

  @NonNull
  public final CustomRadioButton radioButton3;

  @NonNull
  public final CustomRadioButton radioButton4;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * All arguments come from bind after its null checks have passed; the constructor itself only
   * assigns them.
   */
  private FilterFragmentObjectTirePressureBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frameLayout, @NonNull LinearLayout pd3,
      @NonNull LayNoDataBinding pdl, @NonNull ToolbarBackBinding toolbarBack,
      @NonNull CustomRadioButton radioButton1, @NonNull CustomRadioButton radioButton2,
      @NonNull CustomRadioButton radioButton3, @NonNull CustomRadioButton radioButton4,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.pd3 = pd3;
    this.pdl = pdl;
    this.toolbarBack = toolbarBack;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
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
  public static FilterFragmentObjectTirePressureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentObjectTirePressureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself, and bind below
    // always gets that root, not the parent.
    View root = inflater.inflate(R.layout.filter_fragment_object_tire_pressure, parent, false);
    // Attaching is done separately here. parent must not be null when attachToParent is true, or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is created in the same way whether the root was attached or not.
    return bind(root);
  }

  @NonNull
  public static FilterFragmentObjectTirePressureBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Every null check breaks to the throw after this labelled block, and only the path where
    // every check passes reaches the return inside it.
    missingId: {
      id = R.id.appBar;
      // findChildViewById looks among the views under rootView and returns null when the id is
      // absent, which the check below turns into a break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is reused as pd3 rather than looked up. If the root is not a LinearLayout, the
      // cast throws a ClassCastException here, and the later checks never run.
      LinearLayout pd3 = (LinearLayout) rootView;

      id = R.id.pdl;
      View pdl = ViewBindings.findChildViewById(rootView, id);
      if (pdl == null) {
        break missingId;
      }
      // LayNoDataBinding.bind takes over the views inside the included layout, so this method
      // checks only that its root exists.
      LayNoDataBinding binding_pdl = LayNoDataBinding.bind(pdl);

      id = R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // The toolbar include is handled in the same way: once its root is found, its inner views
      // are bound by ToolbarBackBinding.
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      // The order of the lookups decides which id is reported. For example, if radioButton3 and
      // searchView are both missing, the exception names radioButton3, because it is checked
      // first.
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

      id = R.id.radioButton3;
      CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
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

      // The root is passed twice, once as rootView and once as pd3.
      return new FilterFragmentObjectTirePressureBinding((LinearLayout) rootView, appBar,
          frameLayout, pd3, binding_pdl, binding_toolbarBack, radioButton1, radioButton2,
          radioButton3, radioButton4, recyclerView, radioGroup, searchView);
    }
    // id still holds the value from the failed lookup; getResourceName maps it to a full name,
    // such as one ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception travels through inflate, so a layout that does not match this class
    // fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
