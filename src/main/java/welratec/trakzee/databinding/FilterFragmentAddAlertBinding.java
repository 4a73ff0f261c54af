/*
 * Gives typed access to the views of the filter_fragment_add_alert layout through final fields.
 * The inflate overloads inflate the layout and pass the root to bind, and bind can also take a
 * root inflated elsewhere. bind resolves each required child in a fixed order and stops with an
 * exception at the first one that is absent, so a returned binding never holds a null field. The
 * root is cast to LinearLayout and stored as both rootView and contentLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FilterFragmentAddAlertBinding implements androidx.viewbinding.ViewBinding {

  /**
   * This refers to the same view as contentLayout and is exposed through getRoot.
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
   * bind builds this with LayNoDataBinding.bind from the view whose id is noDataLayout, so the
   * field name differs from the layout id.
   */
  @androidx.annotation.NonNull
  public final welratec.trakzee.databinding.LayNoDataBinding noData;

  /**
   * radioButton1 to radioButton3 hold the views with ids branch, company and alert_type, in that
   * order.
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
   * This binding wraps the view whose id is toolbarBack. bind looks it up last, after every other
   * child.
   */
  @androidx.annotation.NonNull
  public final welratec.trakzee.databinding.ToolbarBackBinding toolbar;

  /**
   * bind calls this only after every lookup has succeeded. The parameter order matches the lookup
   * order in bind, with toolbar last.
   */
  private FilterFragmentAddAlertBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar,
      @androidx.annotation.NonNull android.widget.FrameLayout contentFrame,
      @androidx.annotation.NonNull android.widget.LinearLayout contentLayout,
      @androidx.annotation.NonNull welratec.trakzee.databinding.LayNoDataBinding noData,
      @androidx.annotation.NonNull com.welratec.report.detail.widget.CustomRadioButton radioButton1,
      @androidx.annotation.NonNull com.welratec.report.detail.widget.CustomRadioButton radioButton2,
      @androidx.annotation.NonNull com.welratec.report.detail.widget.CustomRadioButton radioButton3,
      @androidx.annotation.NonNull com.welratec.report.overview.widget.BaseRecyclerView recyclerView,
      @androidx.annotation.NonNull android.widget.RadioGroup radioGroup,
      @androidx.annotation.NonNull androidx.appcompat.widget.SearchView searchView,
      @androidx.annotation.NonNull welratec.trakzee.databinding.ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.noData = noData;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAddAlertBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAddAlertBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself for bind, while the parent still provides
    // layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.filter_fragment_add_alert, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAddAlertBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // The generic lookup casts on assignment, so a view with this id but of another type throws
      // ClassCastException rather than reaching the missing-view path.
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      android.widget.FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException.
      android.widget.LinearLayout contentLayout = (android.widget.LinearLayout) rootView;

      id = R.id.noDataLayout;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The nested binding is created right after its root view is found.
      welratec.trakzee.databinding.LayNoDataBinding binding_noData = welratec.trakzee.databinding.LayNoDataBinding.bind(noData);

      id = R.id.branch;
      com.welratec.report.detail.widget.CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.company;
      com.welratec.report.detail.widget.CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.alert_type;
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

      // Because this lookup comes last, a missing toolbarBack is reported only after all ten
      // earlier lookups have passed.
      id = R.id.toolbarBack;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      welratec.trakzee.databinding.ToolbarBackBinding binding_toolbar = welratec.trakzee.databinding.ToolbarBackBinding.bind(toolbar);

      // This point is reached only when every required view was found.
      return new FilterFragmentAddAlertBinding((android.widget.LinearLayout) rootView,
          appBar, contentFrame, contentLayout, binding_noData, radioButton1, radioButton2,
          radioButton3, recyclerView, radioGroup, searchView, binding_toolbar);
    }
    // id holds the last id assigned. For example, if company is missing, the message names
    // company, and appBar, contentFrame, noDataLayout and branch, already found, are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // The text is the fixed prefix followed by the full resource name of the missing id, in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
