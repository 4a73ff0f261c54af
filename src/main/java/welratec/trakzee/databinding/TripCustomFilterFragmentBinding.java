/*
 * Binds the trip filter fragment layout R.layout.Tf, a LinearLayout root, to typed fields and to
 * nested bindings for a no-data view and a back toolbar. The fields cover an app bar, a frame,
 * seven radio buttons with their group, a recycler list and a search view. inflate creates the
 * tree and calls bind, which resolves fourteen descendants in a fixed order and builds the nested
 * bindings from two of them. It throws with the resource name of the first absent ID. The root
 * also appears as contentLayout.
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

public final class TripCustomFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding rather than a plain view: its fields come from LayNoDataBinding.bind run on
   * the view with ID rv.
   */
  @NonNull
  public final LayNoDataBinding noDataBinding;

  /**
   * Built by ToolbarBackBinding.bind on the view with ID Tw, so toolbarBinding.getRoot() and
   * toolbarBinding.toolbar are both that view.
   */
  @NonNull
  public final ToolbarBackBinding toolbarBinding;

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
  public final CustomRadioButton radioButton7;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  private TripCustomFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout contentLayout, @NonNull LayNoDataBinding noDataBinding,
      @NonNull ToolbarBackBinding toolbarBinding, @NonNull CustomRadioButton radioButton1,
      @NonNull CustomRadioButton radioButton2, @NonNull CustomRadioButton radioButton3,
      @NonNull CustomRadioButton radioButton4, @NonNull CustomRadioButton radioButton5,
      @NonNull CustomRadioButton radioButton6, @NonNull CustomRadioButton radioButton7,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.noDataBinding = noDataBinding;
    this.toolbarBinding = toolbarBinding;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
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
  public static TripCustomFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so layout params are not generated from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripCustomFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Tf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCustomFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.h0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // contentLayout is the root itself, because findChildViewById only searches the root's
      // children and could not find the root's own ID.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Included layouts are found as plain Views first, so a missing include takes the same
      // missing-ID path as any other view before its own binding is built.
      id = R.id.rv;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // Whatever LayNoDataBinding.bind throws propagates from here directly, without passing
      // through the missingId block below.
      LayNoDataBinding noDataBinding = LayNoDataBinding.bind(noDataView);

      id = R.id.Tw;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // ToolbarBackBinding.bind casts the view to CustomToolbar, so a Tw view of another type
      // throws ClassCastException here rather than the missing-view message.
      ToolbarBackBinding toolbarBinding = ToolbarBackBinding.bind(toolbarView);

      // radioButton1 to radioButton7 are looked up one by one and all seven are required. If only
      // tA is absent, the first six succeed and the message names tA.
      id = R.id.Ny;
      CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.Ry;
      CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.lz;
      CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.nA;
      CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.pA;
      CustomRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.sA;
      CustomRadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.tA;
      CustomRadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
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

      // The search view is the final lookup, so reaching the return means all fourteen lookups and
      // both nested binds succeeded.
      id = R.id.RO;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new TripCustomFilterFragmentBinding((LinearLayout) rootView, appBarLayout, frameLayout,
          contentLayout, noDataBinding, toolbarBinding, radioButton1, radioButton2, radioButton3,
          radioButton4, radioButton5, radioButton6, radioButton7, recyclerView, radioGroup,
          searchView);
    }
    // id still holds the failed lookup's ID here. For example, with the Tw view absent, id equals
    // R.id.Tw and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
