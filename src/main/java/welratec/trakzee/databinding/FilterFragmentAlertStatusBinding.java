/*
 * Gives typed access to the views of the filter_fragment_alert_status layout through final fields.
 * The inflate overloads create the view tree and pass its root to bind, and bind also works on a
 * root inflated elsewhere. bind resolves each required child in a fixed order and throws at the
 * first one it cannot find, so a returned binding has no null field. The root is cast to
 * LinearLayout and stored as both rootView and contentLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * The constructor is private, so only bind creates instances.
 */
public final class FilterFragmentAlertStatusBinding implements androidx.viewbinding.ViewBinding {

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
   * radioButton1 to radioButton4 hold the views with ids radioPrimary, radioSecondary,
   * radioTertiary and radioQuaternary, in that order.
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
   * bind calls this only once every lookup has succeeded. The parameter order matches the call at
   * the end of bind.
   */
  private FilterFragmentAlertStatusBinding(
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
  public static FilterFragmentAlertStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAlertStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the root itself for bind, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.filter_fragment_alert_status, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FilterFragmentAlertStatusBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // The lookup's generic type is cast on assignment, so a view with this id but of the wrong
      // class throws ClassCastException instead of reporting a missing view.
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      android.widget.FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root serves as the content layout without a lookup. A root that is not a LinearLayout
      // fails here with ClassCastException.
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
      // The toolbar binding is built before the radio buttons are looked up.
      welratec.trakzee.databinding.ToolbarBackBinding binding_toolbar = welratec.trakzee.databinding.ToolbarBackBinding.bind(toolbar);

      // Each radio button must exist under the root, and each lookup sets id first so a failure
      // can name it.
      id = R.id.radioPrimary;
      com.welratec.report.detail.widget.CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioSecondary;
      com.welratec.report.detail.widget.CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioTertiary;
      com.welratec.report.detail.widget.CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioQuaternary;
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
      return new FilterFragmentAlertStatusBinding((android.widget.LinearLayout) rootView,
          appBar, contentFrame, contentLayout, binding_noData, binding_toolbar, radioButton1,
          radioButton2, radioButton3, radioButton4, recyclerView, radioGroup, searchView);
    }
    // id holds the last id tried. For example, if radioTertiary is missing, the message names
    // radioTertiary, and the six views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
