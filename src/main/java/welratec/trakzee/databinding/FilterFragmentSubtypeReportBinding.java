/*
 * Holds typed references to the view tree of layout s3: an app bar, a frame, a search box, a
 * recycler list, a radio group with six filter radio buttons, and the included no-data and toolbar
 * layouts. Callers can inflate the layout with either inflate method, or pass an already inflated
 * root to bind. Both paths end in bind, which looks up each child by id once and passes the
 * results to the private constructor. If a child is missing, binding stops with a
 * NullPointerException that names its id, so every looked-up field of a returned binding is set.
 * bind casts the root to LinearLayout without a check.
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

public final class FilterFragmentSubtypeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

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
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FilterFragmentSubtypeReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull LayNoDataBinding noData,
      @NonNull ToolbarBackBinding toolbar, @NonNull CustomRadioButton radioButton1,
      @NonNull CustomRadioButton radioButton2, @NonNull CustomRadioButton radioButton3,
      @NonNull CustomRadioButton radioButton4, @NonNull CustomRadioButton radioButton5,
      @NonNull CustomRadioButton radioButton6, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup radioGroup, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.noData = noData;
    this.toolbar = toolbar;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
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
  public static FilterFragmentSubtypeReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentSubtypeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the inflater returns this layout's own root rather
    // than parent, while parent still supplies layout params. When attachToParent is true, addView
    // is then called on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.s3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentSubtypeReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of this
    // block, id still names the view that failed, and the first missing view ends the search.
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

      // A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.rv;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then wrapped by its own bind, which
      // resolves that layout's children in turn.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.radioBranch;
      CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioCompany;
      CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioExpenseCategory;
      CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioExpenseType;
      CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioSubType;
      CustomRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radioVehicle;
      CustomRadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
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

      // Reached only when all thirteen lookups found a view.
      return new FilterFragmentSubtypeReportBinding((LinearLayout) rootView, appBar, frameLayout,
          linearLayout, binding_noData, binding_toolbar, radioButton1, radioButton2, radioButton3,
          radioButton4, radioButton5, radioButton6, recyclerView, radioGroup, searchView);
    }
    // Turns the numeric id of the first missing view into its resource name for the message; for
    // example, a missing search view reports the name of R.id.RO.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
