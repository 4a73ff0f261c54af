/*
 * Wraps one inflated filter layout in an object that holds typed references to its widgets,
 * including the root LinearLayout and the included no-data and toolbar layouts. Both inflate
 * overloads end in bind, the only path to the private constructor. bind fetches each view in a
 * fixed order and stops at the first one it cannot find, throwing with that view's resource name.
 * A binding is produced only when every view is present.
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

public final class FilterFragmentGeofencetogeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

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

  private FilterFragmentGeofencetogeofenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull LayNoDataBinding nodata,
      @NonNull ToolbarBackBinding toolbar, @NonNull CustomRadioButton tvAll,
      @NonNull CustomRadioButton tvEntered, @NonNull CustomRadioButton tvExited,
      @NonNull CustomRadioButton tvStayed, @NonNull BaseRecyclerView treeRecyclerView,
      @NonNull RadioGroup type, @NonNull SearchView vehicleSearchview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.nodata = nodata;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvEntered = tvEntered;
    this.tvExited = tvExited;
    this.tvStayed = tvStayed;
    this.treeRecyclerView = treeRecyclerView;
    this.type = type;
    this.vehicleSearchview = vehicleSearchview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentGeofencetogeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentGeofencetogeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.d3 is inflated with attach forced off, so the returned view is the layout root that
    // bind expects. The parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.d3, parent, false);
    if (attachToParent) {
      // Adding the root by hand gives the same result as attaching during inflation, while keeping
      // the root as the value passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentGeofencetogeofenceBinding bind(@NonNull View rootView) {
    int id;
    // One labelled block gives every missing view a single exit. Because id is updated before each
    // lookup, the exception names the first required view, in the order of these checks, that was
    // not found.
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

      // There is no lookup for this field: the root is reused, so linearLayout and getRoot return
      // the same object.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.rv;
      View nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }
      // The included layout's own bind wraps the found view and gives access to its children
      // through binding_nodata.
      LayNoDataBinding binding_nodata = LayNoDataBinding.bind(nodata);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // Four radio buttons are checked one after another. If R.id.My is absent, the remaining
      // buttons are never looked up, and id stays R.id.My for the message.
      id = R.id.My;
      CustomRadioButton tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.Ny;
      CustomRadioButton tvEntered = ViewBindings.findChildViewById(rootView, id);
      if (tvEntered == null) {
        break missingId;
      }

      id = R.id.Ry;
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

      // The constructor only stores each argument; every null check has already happened above.
      return new FilterFragmentGeofencetogeofenceBinding((LinearLayout) rootView, appBarLayout,
          frameLayout, linearLayout, binding_nodata, binding_toolbar, tvAll, tvEntered, tvExited,
          tvStayed, treeRecyclerView, type, vehicleSearchview);
    }
    // Only the labelled breaks reach this line, never a completed lookup chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
