/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout, so
 * callers can use the app bar, frame, toolbar, no-data block, search view, radio group, four
 * custom radio buttons and the list without looking them up again. Both inflate overloads build
 * the tree from R.layout.g3 and pass it to bind. bind resolves each required child by id in a
 * fixed order and calls the private constructor only after every lookup has succeeded. When a
 * lookup fails it throws, so it never returns a partly filled object.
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

public final class FilterFragmentLoadSensorChartBinding implements ViewBinding {
  /**
   * The same object as container; both are the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the nested binding made from the child with id rv, not the raw child view, so that
   * block's inner views are reached through this object.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final CustomRadioButton firstRadioButton;

  @NonNull
  public final CustomRadioButton secondRadioButton;

  @NonNull
  public final CustomRadioButton thirdRadioButton;

  @NonNull
  public final CustomRadioButton fourthRadioButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private FilterFragmentLoadSensorChartBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout container, @NonNull LayNoDataBinding noData,
      @NonNull ToolbarBackBinding toolbar, @NonNull CustomRadioButton firstRadioButton,
      @NonNull CustomRadioButton secondRadioButton, @NonNull CustomRadioButton thirdRadioButton,
      @NonNull CustomRadioButton fourthRadioButton, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup radioGroup, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.container = container;
    this.noData = noData;
    this.toolbar = toolbar;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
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
  public static FilterFragmentLoadSensorChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container until something
    // later adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentLoadSensorChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand lets a non-null parent supply layout params
    // even when attachToParent is false; if attachToParent is true, parent must be non-null or the
    // addView call below fails.
    View root = inflater.inflate(R.layout.g3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentLoadSensorChartBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out of this block. Its only normal exit is the return at its end,
    // so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.h0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, and that
      // happens before any of the later lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Whatever the nested bind throws propagates from here, not through the message at the end
      // of this method.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // The four buttons are stored by position: firstRadioButton takes rbBranch,
      // secondRadioButton rbCompany, thirdRadioButton rbDataInterval and fourthRadioButton
      // rbVehicle. Reordering these blocks changes only which missing id is reported first.
      id = R.id.rbBranch;
      CustomRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.rbDataInterval;
      CustomRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadioButton == null) {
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

      return new FilterFragmentLoadSensorChartBinding((LinearLayout) rootView, appBar, frameLayout,
          container, binding_noData, binding_toolbar, firstRadioButton, secondRadioButton,
          thirdRadioButton, fourthRadioButton, recyclerView, radioGroup, searchView);
    }
    // Example: if rbCompany is absent, id still equals R.id.rbCompany here, and getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a null view from being stored in a field and dereferenced
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
