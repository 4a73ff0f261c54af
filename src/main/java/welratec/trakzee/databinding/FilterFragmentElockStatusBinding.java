/*
 * Binds a layout with a LinearLayout root to typed references: an app bar, a frame, two include
 * bindings, three CustomRadioButton views, a BaseRecyclerView, a RadioGroup and a SearchView.
 * inflate loads R.layout.Z2 and passes its root to bind. bind finds each view by id beneath that
 * root in a fixed order and builds the instance through the private constructor. The first missing
 * view ends bind with a NullPointerException that names its resource id.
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

public final class FilterFragmentElockStatusBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot() and stored a second time as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * The three radio fields map to ids radio_branch, radio_company and radio_status in that order,
   * not to ids named after the fields.
   */
  @NonNull
  public final CustomRadioButton radioOne;

  @NonNull
  public final CustomRadioButton radioTwo;

  @NonNull
  public final CustomRadioButton radioThree;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Private; bind is the only caller, and only after all ten lookups returned non-null.
   */
  private FilterFragmentElockStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frame, @NonNull LinearLayout container,
      @NonNull LayNoDataBinding layNoData, @NonNull ToolbarBackBinding toolbarBack,
      @NonNull CustomRadioButton radioOne, @NonNull CustomRadioButton radioTwo,
      @NonNull CustomRadioButton radioThree, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup radioGroup, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.container = container;
    this.layNoData = layNoData;
    this.toolbarBack = toolbarBack;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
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
  public static FilterFragmentElockStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentElockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout's root comes back for bind; a non-null parent
    // only provides that root's LayoutParams.
    View root = inflater.inflate(R.layout.Z2, parent, false);
    // Attaching is manual, so attachToParent true with a null parent throws NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentElockStatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is set before every search, so after a break it names the view that was not found;
    // nothing after it is looked up.
    missingId: {
      id = R.id.h0;
      // findChildViewById walks the root's descendants, excluding the root itself, and returns
      // null on no match.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root is used as container; this cast fails with ClassCastException after the app bar
      // and frame checks when the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // Wrapped only after its root is found; exceptions from LayNoDataBinding.bind escape bind
      // directly rather than through the missing-view path.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.Tw;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.radio_branch;
      CustomRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_company;
      CustomRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radio_status;
      CustomRadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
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

      // Reached only when every lookup succeeded; the same root object fills rootView and
      // container.
      return new FilterFragmentElockStatusBinding((LinearLayout) rootView, appBar, frame, container,
          binding_layNoData, binding_toolbarBack, radioOne, radioTwo, radioThree, recyclerView,
          radioGroup, searchView);
    }
    // Only a break reaches this; for instance, if radio_company is absent, id is
    // R.id.radio_company and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
