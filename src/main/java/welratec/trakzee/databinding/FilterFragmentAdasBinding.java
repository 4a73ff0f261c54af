/*
 * Gives typed access to the views of the filter_fragment_adas layout through final fields. A
 * caller either inflates the layout with one of the inflate overloads, which pass the new root to
 * bind, or passes an already inflated root to bind directly. bind looks up each required child in
 * a fixed order and throws on the first one it cannot find, so a binding it returns has no null
 * field. The root must be a LinearLayout, because bind casts it and stores it as both rootView and
 * contentLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * The constructor is private, so instances come only from bind, and each instance holds views from
 * a single inflated root.
 */
public final class FilterFragmentAdasBinding implements androidx.viewbinding.ViewBinding {

  /**
   * This is the same object as contentLayout; it is private and exposed only through getRoot.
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
   * bind builds this nested binding with LayNoDataBinding.bind from the view whose id is noData.
   */
  @androidx.annotation.NonNull
  public final welratec.trakzee.databinding.LayNoDataBinding noData;

  @androidx.annotation.NonNull
  public final welratec.trakzee.databinding.ToolbarBackBinding toolbar;

  /**
   * radioButton1 to radioButton4 hold the views with ids rbAdasEvent, rbBranch, rbCompany and
   * rbDriver, in that order. The numbers follow the lookup order in bind, not the layout ids.
   */
  @androidx.annotation.NonNull
  public final com.welratec.report.detail.widget.CustomRadioButton radioButton1;

  @androidx.annotation.NonNull
  public final com.welratec.report.detail.widget.CustomRadioButton radioButton2;

  @androidx.annotation.NonNull
  public final com.welratec.report.detail.widget.CustomRadioButton radioButton3;

  @androidx.annotation.NonNull
  public final com.welratec.report.detail.widget.CustomRadioButton radioButton4;

  @androidx.annotation.NonNull
  public final com.welratec.report.overview.widget.BaseRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final android.widget.RadioGroup radioGroup;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   * The argument order must match the call at the end of bind.
   */
  private FilterFragmentAdasBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar,
      @androidx.annotation.NonNull android.widget.FrameLayout contentFrame,
      @androidx.annotation.NonNull android.widget.LinearLayout contentLayout,
      @androidx.annotation.NonNull welratec.trakzee.databinding.LayNoDataBinding noData,
      @androidx.annotation.NonNull welratec.trakzee.databinding.ToolbarBackBinding toolbar,
      @androidx.annotation.NonNull com.welratec.report.detail.widget.CustomRadioButton radioButton1,
      @androidx.annotation.NonNull com.welratec.report.detail.widget.CustomRadioButton radioButton2,
      @androidx.annotation.NonNull com.welratec.report.detail.widget.CustomRadioButton radioButton3,
      @androidx.annotation.NonNull com.welratec.report.detail.widget.CustomRadioButton radioButton4,
      @androidx.annotation.NonNull com.welratec.report.overview.widget.BaseRecyclerView recyclerView,
      @androidx.annotation.NonNull android.widget.RadioGroup radioGroup,
      @androidx.annotation.NonNull androidx.appcompat.widget.SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.noData = noData;
    this.toolbar = toolbar;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAdasBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and stays detached,
    // so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAdasBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, and bind needs
    // that root. Passing the parent still lets the root get layout params that suit it.
    View root = inflater.inflate(R.layout.filter_fragment_adas, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAdasBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById is generic, so if a view with this id exists but has another type, the
      // assignment throws ClassCastException instead of falling through to the missing-view path.
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      android.widget.FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the content layout. A root that is not
      // a LinearLayout fails here with ClassCastException.
      android.widget.LinearLayout contentLayout = (android.widget.LinearLayout) rootView;

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the remaining lookups
      // run.
      welratec.trakzee.databinding.LayNoDataBinding binding_noData = welratec.trakzee.databinding.LayNoDataBinding.bind(noData);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      welratec.trakzee.databinding.ToolbarBackBinding binding_toolbar = welratec.trakzee.databinding.ToolbarBackBinding.bind(toolbar);

      // Each lookup first stores its id, so the error path below can name the view that was
      // missing.
      id = R.id.rbAdasEvent;
      com.welratec.report.detail.widget.CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      com.welratec.report.detail.widget.CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      com.welratec.report.detail.widget.CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rbDriver;
      com.welratec.report.detail.widget.CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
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

      // This point is reached only when all eleven lookups succeed.
      return new FilterFragmentAdasBinding((android.widget.LinearLayout) rootView,
          appBar, contentFrame, contentLayout, binding_noData, binding_toolbar, radioButton1,
          radioButton2, radioButton3, radioButton4, recyclerView, radioGroup, searchView);
    }
    // id still holds the last id tried. For example, if rbCompany is absent after appBar through
    // rbBranch were found, the message names rbCompany and the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name from getResourceName, in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
