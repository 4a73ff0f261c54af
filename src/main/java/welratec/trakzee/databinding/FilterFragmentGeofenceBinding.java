/*
 * Binds the views of one filter layout to typed fields along an inflate-then-bind path: inflate
 * builds the view tree, and bind resolves every required child by id before the private
 * constructor stores them. Unlike the other bindings here, it keeps no linearLayout field and also
 * resolves an extra plain View by id. Four of its ids are looked up twice, so tvAll and
 * firstRadioButton, tvEntered and secondRadioButton, tvExited and thirdRadioButton, and tvStayed
 * and fourthRadioButton each pair up on one view. Any absent id stops binding with an exception
 * naming that id's resource.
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

public final class FilterFragmentGeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayNoDataBinding nodata;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final CustomRadioButton tvAll;

  @NonNull
  public final CustomRadioButton tvEntered;

  @NonNull
  public final CustomRadioButton tvExited;

  @NonNull
  public final CustomRadioButton tvStayed;

  @NonNull
  public final BaseRecyclerView treeRecyclerView;

  @NonNull
  public final RadioGroup type;

  @NonNull
  public final SearchView vehicleSearchview;

  /**
   * Typed as a plain View, so a widget of any type under that id satisfies the lookup.
   */
  @NonNull
  public final View view;
  /**
   * This is the same view object as tvAll, since bind looks both up with R.id.rbBranch. The same
   * pairing holds for the next three fields with tvEntered, tvExited and tvStayed.
   */
  @NonNull
  public final CustomRadioButton firstRadioButton;

  @NonNull
  public final CustomRadioButton secondRadioButton;

  @NonNull
  public final CustomRadioButton thirdRadioButton;

  @NonNull
  public final CustomRadioButton fourthRadioButton;

  private FilterFragmentGeofenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull LayNoDataBinding nodata, @NonNull ToolbarBackBinding toolbar,
      @NonNull CustomRadioButton tvAll, @NonNull CustomRadioButton tvEntered,
      @NonNull CustomRadioButton tvExited, @NonNull CustomRadioButton tvStayed,
      @NonNull BaseRecyclerView treeRecyclerView, @NonNull RadioGroup type,
      @NonNull SearchView vehicleSearchview, @NonNull View view, @NonNull CustomRadioButton firstRadioButton, @NonNull CustomRadioButton secondRadioButton, @NonNull CustomRadioButton thirdRadioButton, @NonNull CustomRadioButton fourthRadioButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.nodata = nodata;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvEntered = tvEntered;
    this.tvExited = tvExited;
    this.tvStayed = tvStayed;
    this.treeRecyclerView = treeRecyclerView;
    this.type = type;
    this.vehicleSearchview = vehicleSearchview;
    this.view = view;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of being passed through. Inflating
    // with attach set returns the parent, but bind needs the layout's own root.
    View root = inflater.inflate(R.layout.c3, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentGeofenceBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out past the constructor call to the throw below,
    // with id still holding the id of that lookup.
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

      id = R.id.rv;
      View nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }
      LayNoDataBinding binding_nodata = LayNoDataBinding.bind(nodata);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // Each radio button is found by its own id anywhere below the root, independent of the type
      // radio group.
      id = R.id.rbBranch;
      CustomRadioButton tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton tvEntered = ViewBindings.findChildViewById(rootView, id);
      if (tvEntered == null) {
        break missingId;
      }

      id = R.id.rbGeofence;
      CustomRadioButton tvExited = ViewBindings.findChildViewById(rootView, id);
      if (tvExited == null) {
        break missingId;
      }

      id = R.id.tA;
      CustomRadioButton tvStayed = ViewBindings.findChildViewById(rootView, id);
      if (tvStayed == null) {
        break missingId;
      }

      id = R.id.uM;
      BaseRecyclerView treeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (treeRecyclerView == null) {
        break missingId;
      }

      id = R.id.AM;
      RadioGroup type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.RO;
      SearchView vehicleSearchview = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchview == null) {
        break missingId;
      }

      id = R.id.kx0;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Repeats the lookup already done for tvAll, so it returns that same button. This lookup and
      // the next three cannot break, because their ids already resolved above.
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

      id = R.id.rbGeofence;
      CustomRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.tA;
      CustomRadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadioButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of another
      // type throws ClassCastException instead of the missing-view message.
      return new FilterFragmentGeofenceBinding((LinearLayout) rootView, appBarLayout, frameLayout,
          binding_nodata, binding_toolbar, tvAll, tvEntered, tvExited, tvStayed, treeRecyclerView,
          type, vehicleSearchview, view, firstRadioButton, secondRadioButton, thirdRadioButton, fourthRadioButton);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
