/*
 * Gives typed access to the views of the filter_fragment_alert layout through final fields. The
 * inflate overloads create the view tree and pass its root to bind, and bind also accepts a root
 * inflated elsewhere. bind resolves each required child in a fixed order and throws at the first
 * one that is absent, so a returned binding holds no null field. The root is cast to LinearLayout
 * and kept as both rootView and contentLayout. Five radio buttons are bound here, one more than in
 * the other filter bindings shown.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * The constructor is private, so bind is the only way to create an instance.
 */
public final class FilterFragmentAlertBinding implements androidx.viewbinding.ViewBinding {

  /**
   * This is the same object as contentLayout and is exposed through getRoot.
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
   * radioButton1 to radioButton5 hold the views with ids Ny, Ry, Xz, rA and radioQuinary, in that
   * order. The field numbers follow the lookup order in bind.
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
  public final com.welratec.report.detail.widget.CustomRadioButton radioButton5;

  @androidx.annotation.NonNull
  public final com.welratec.report.overview.widget.BaseRecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final android.widget.RadioGroup radioGroup;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  /**
   * bind calls this only after every lookup succeeds. The parameter order must match the call at
   * the end of bind.
   */
  private FilterFragmentAlertBinding(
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
      @androidx.annotation.NonNull com.welratec.report.detail.widget.CustomRadioButton radioButton5,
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
    this.radioButton5 = radioButton5;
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
  public static FilterFragmentAlertBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAlertBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself, which bind needs. The parent still provides
    // layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.filter_fragment_alert, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAlertBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // The generic lookup casts on assignment, so a view with this id but of another type throws
      // ClassCastException rather than taking the missing-view path.
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      android.widget.FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is reused without a lookup. A root that is not a LinearLayout fails here with
      // ClassCastException.
      android.widget.LinearLayout contentLayout = (android.widget.LinearLayout) rootView;

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The included layout is bound right after its root is found.
      welratec.trakzee.databinding.LayNoDataBinding binding_noData = welratec.trakzee.databinding.LayNoDataBinding.bind(noData);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      welratec.trakzee.databinding.ToolbarBackBinding binding_toolbar = welratec.trakzee.databinding.ToolbarBackBinding.bind(toolbar);

      // The ids for the five radio buttons are looked up exactly as declared in R. Each one must
      // exist under the root, or bind stops at it.
      id = R.id.Ny;
      com.welratec.report.detail.widget.CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.Ry;
      com.welratec.report.detail.widget.CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.Xz;
      com.welratec.report.detail.widget.CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rA;
      com.welratec.report.detail.widget.CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      // This fifth radio button makes the layout require one more child than the other filter
      // bindings shown.
      id = R.id.radioQuinary;
      com.welratec.report.detail.widget.CustomRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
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

      // This point is reached only when all twelve lookups succeed.
      return new FilterFragmentAlertBinding((android.widget.LinearLayout) rootView,
          appBar, contentFrame, contentLayout, binding_noData, binding_toolbar, radioButton1,
          radioButton2, radioButton3, radioButton4, radioButton5, recyclerView, radioGroup,
          searchView);
    }
    // id still holds the last id tried. For example, if Xz is missing, the message names Xz, and
    // appBar through Ry, already found, are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
