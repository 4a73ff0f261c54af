/*
 * Binds an inflated filter layout with five radio buttons to typed fields. The flow goes from
 * inflate to bind to the private constructor. bind walks the required ids in a fixed order, stops
 * at the first absent one and throws with its resource name; otherwise it builds the binding with
 * every reference set. The root must be a LinearLayout, which also serves as the linearLayout
 * field, and the no-data and toolbar includes are wrapped in their own bindings.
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

public final class FilterFragmentJobTemperatureSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public linearLayout field.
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
  public final CustomRadioButton tvPartialcompleted;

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

  private FilterFragmentJobTemperatureSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull LayNoDataBinding nodata,
      @NonNull ToolbarBackBinding toolbar, @NonNull CustomRadioButton tvAll,
      @NonNull CustomRadioButton tvCompleted, @NonNull CustomRadioButton tvPartialcompleted,
      @NonNull CustomRadioButton tvInprogress, @NonNull CustomRadioButton tvQueued,
      @NonNull BaseRecyclerView treeRecyclerView, @NonNull RadioGroup type,
      @NonNull SearchView vehicleSearchview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.nodata = nodata;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvCompleted = tvCompleted;
    this.tvPartialcompleted = tvPartialcompleted;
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
  public static FilterFragmentJobTemperatureSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attach off: the root gets no layout params from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentJobTemperatureSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater, since with attach on it would return the parent
    // instead of the layout root that bind must receive.
    View root = inflater.inflate(R.layout.f3, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is missing, the throw happens after the
      // root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentJobTemperatureSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Every null result leaves via break to the shared throw, and id always holds the id just
    // tried. For example, a missing R.id.gA button reports that id's name even though the four
    // buttons before it were found.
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

      // The root is cast rather than looked up, since it is the layout's top view and not one of
      // its children.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.rv;
      View nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }
      // Wraps the included no-data view so its widgets are reached through the nested binding.
      LayNoDataBinding binding_nodata = LayNoDataBinding.bind(nodata);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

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
      CustomRadioButton tvPartialcompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvPartialcompleted == null) {
        break missingId;
      }

      id = R.id.yz;
      CustomRadioButton tvInprogress = ViewBindings.findChildViewById(rootView, id);
      if (tvInprogress == null) {
        break missingId;
      }

      // Fifth and last radio button lookup; the five button ids are checked in sequence, each with
      // its own break.
      id = R.id.gA;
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

      // The root is cast a second time here for the rootView field, and every argument is known to
      // be non-null at this point.
      return new FilterFragmentJobTemperatureSummaryBinding((LinearLayout) rootView, appBarLayout,
          frameLayout, linearLayout, binding_nodata, binding_toolbar, tvAll, tvCompleted,
          tvPartialcompleted, tvInprogress, tvQueued, treeRecyclerView, type, vehicleSearchview);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
