/*
 * Binds the views of one inflated filter layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and passes them all to the
 * private constructor. The root must be a LinearLayout, and that same root object also fills the
 * linearLayout field. Lookups run in a fixed order, and the first one that finds nothing stops the
 * chain and throws with that view's resource name, so a caller never gets a partly filled binding.
 * The included no-data and toolbar layouts come back wrapped in their own binding types.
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

public final class FilterFragmentExpenseBinding implements ViewBinding {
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
  public final CustomRadioButton tvDistance;

  @NonNull
  public final CustomRadioButton tvDriving;

  @NonNull
  public final CustomRadioButton tvIdleTime;

  @NonNull
  public final BaseRecyclerView treeRecyclerView;

  @NonNull
  public final RadioGroup type;

  @NonNull
  public final SearchView vehicleSearchview;

  private FilterFragmentExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull LayNoDataBinding nodata,
      @NonNull ToolbarBackBinding toolbar, @NonNull CustomRadioButton tvDistance,
      @NonNull CustomRadioButton tvDriving, @NonNull CustomRadioButton tvIdleTime,
      @NonNull BaseRecyclerView treeRecyclerView, @NonNull RadioGroup type,
      @NonNull SearchView vehicleSearchview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.nodata = nodata;
    this.toolbar = toolbar;
    this.tvDistance = tvDistance;
    this.tvDriving = tvDriving;
    this.tvIdleTime = tvIdleTime;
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
  public static FilterFragmentExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params for that root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.b3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentExpenseBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the throw after it. id is set
    // before each lookup so it names the view that was missing; for example, a found app bar with
    // an absent frame layout leaves id at R.id.Y8.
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

      // The root itself fills the linearLayout field. If the layout root is another type, this
      // cast throws ClassCastException instead of the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.rv;
      View nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding, so its children are reached through
      // binding_nodata.
      LayNoDataBinding binding_nodata = LayNoDataBinding.bind(nodata);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.Ny;
      CustomRadioButton tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.Ry;
      CustomRadioButton tvDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvDriving == null) {
        break missingId;
      }

      id = R.id.tA;
      CustomRadioButton tvIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleTime == null) {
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

      return new FilterFragmentExpenseBinding((LinearLayout) rootView, appBarLayout, frameLayout,
          linearLayout, binding_nodata, binding_toolbar, tvDistance, tvDriving, tvIdleTime,
          treeRecyclerView, type, vehicleSearchview);
    }
    // Reached only through a break; the remembered id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
