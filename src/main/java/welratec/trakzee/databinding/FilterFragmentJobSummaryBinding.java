/*
 * Connects one filter screen's inflated view tree to a final, typed set of fields, so callers
 * avoid repeated id lookups. inflate turns the layout resource into views and passes the root to
 * bind. bind resolves each required child in turn, wraps the two included layouts in their own
 * bindings, and calls the private constructor only once all are found. A missing view ends binding
 * with a NullPointerException carrying its resource name, so partial objects never exist. The root
 * object is exposed twice, through getRoot and the linearLayout field.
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

public final class FilterFragmentJobSummaryBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, the ViewBinding entry point to the whole tree.
   */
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
  public final CustomRadioButton tvCompleted;

  @NonNull
  public final CustomRadioButton tvInprogress;

  @NonNull
  public final CustomRadioButton tvQueued;

  @NonNull
  public final BaseRecyclerView treeRecyclerView;

  @NonNull
  public final RadioGroup type;

  @NonNull
  public final SearchView vehicleSearchview;

  private FilterFragmentJobSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull LayNoDataBinding nodata,
      @NonNull ToolbarBackBinding toolbar, @NonNull CustomRadioButton tvAll,
      @NonNull CustomRadioButton tvCompleted, @NonNull CustomRadioButton tvInprogress,
      @NonNull CustomRadioButton tvQueued, @NonNull BaseRecyclerView treeRecyclerView,
      @NonNull RadioGroup type, @NonNull SearchView vehicleSearchview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.nodata = nodata;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvCompleted = tvCompleted;
    this.tvInprogress = tvInprogress;
    this.tvQueued = tvQueued;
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
  public static FilterFragmentJobSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentJobSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false regardless of the argument, so the inflater returns the layout
    // root even when a parent is supplied.
    View root = inflater.inflate(R.layout.e3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentJobSummaryBinding bind(@NonNull View rootView) {
    int id;
    // A missing view jumps out of this block. For example, if R.id.xz is absent, the checks stop
    // there, id keeps R.id.xz, and the throw reports its name.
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

      // The root is cast with no lookup. It must be a LinearLayout, or this throws
      // ClassCastException before the remaining checks run.
      LinearLayout linearLayout = (LinearLayout) rootView;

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
      // The included toolbar is first found as a plain View, and then its own binding class binds
      // its children.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // Buttons are resolved by individual ids in a fixed order. When several are missing, the
      // earliest in this order is the one named in the error.
      id = R.id.Ny;
      CustomRadioButton tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.Ry;
      CustomRadioButton tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.xz;
      CustomRadioButton tvInprogress = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogress == null) {
        break missingId;
      }

      id = R.id.yz;
      CustomRadioButton tvQueued = ViewBindings.findChildViewById(rootView, id);
      if (tvQueued == null) {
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

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null.
      return new FilterFragmentJobSummaryBinding((LinearLayout) rootView, appBarLayout, frameLayout,
          linearLayout, binding_nodata, binding_toolbar, tvAll, tvCompleted, tvInprogress, tvQueued,
          treeRecyclerView, type, vehicleSearchview);
    }
    // The id left over from the failed lookup is converted to its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
