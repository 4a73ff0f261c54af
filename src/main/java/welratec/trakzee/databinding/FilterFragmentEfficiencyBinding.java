/*
 * Binds a layout with a LinearLayout root to typed references: an app bar, two AppCompatEditText
 * fields, a frame, two include bindings, seven CustomRadioButton fields, a BaseRecyclerView, a
 * RadioGroup and a SearchView. inflate loads R.layout.Y2 and passes the root to bind. bind
 * resolves each view by id under that root in a fixed sequence and hands the results to the
 * private constructor. A lookup that yields nothing ends bind with a NullPointerException naming
 * that id, so callers either get a fully populated binding or none.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class FilterFragmentEfficiencyBinding implements ViewBinding {
  /**
   * Root of the layout and what getRoot() returns; container points at this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * AppCompatEditText found under id v8; it is separate from searchView and from etDistanceValue,
   * each of which bind resolves by its own id.
   */
  @NonNull
  public final AppCompatEditText searchText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout container;

  /**
   * Wraps the include found under id rv; its inner views are reached through LayNoDataBinding, not
   * through fields of this class.
   */
  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  @NonNull
  public final CustomRadioButton radioOne;

  @NonNull
  public final CustomRadioButton radioTwo;

  @NonNull
  public final CustomRadioButton radioThree;

  @NonNull
  public final CustomRadioButton radioFour;

  @NonNull
  public final CustomRadioButton radioFive;

  @NonNull
  public final CustomRadioButton radioSix;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;
  @NonNull
  public final AppCompatEditText etDistanceValue;

  @NonNull
  public final CustomRadioButton rbDistanceValue;

  private FilterFragmentEfficiencyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatEditText searchText,
      @NonNull FrameLayout frame, @NonNull LinearLayout container,
      @NonNull LayNoDataBinding layNoData, @NonNull ToolbarBackBinding toolbarBack,
      @NonNull CustomRadioButton radioOne, @NonNull CustomRadioButton radioTwo,
      @NonNull CustomRadioButton radioThree, @NonNull CustomRadioButton radioFour,
      @NonNull CustomRadioButton radioFive, @NonNull CustomRadioButton radioSix,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView, @NonNull AppCompatEditText etDistanceValue, @NonNull CustomRadioButton rbDistanceValue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.searchText = searchText;
    this.frame = frame;
    this.container = container;
    this.layNoData = layNoData;
    this.toolbarBack = toolbarBack;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.radioSix = radioSix;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
    this.etDistanceValue = etDistanceValue;
    this.rbDistanceValue = rbDistanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentEfficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams taken from its XML, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentEfficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the layout root rather than parent; parent, if
    // given, only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.Y2, parent, false);
    // Attaching by hand: with attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentEfficiencyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each lookup writes its id first, so a break leaves id holding the first one that failed;
    // views after it are not searched.
    missingId: {
      id = R.id.h0;
      // findChildViewById looks through the root's descendants only and returns null when none has
      // the id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.v8;
      AppCompatEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root doubles as container; this cast runs after the app bar, searchText and frame
      // checks, so a non-LinearLayout root throws ClassCastException at this point.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // Wrapping happens only once the include root is found; an exception from
      // LayNoDataBinding.bind is not caught here and leaves bind without the missing-view message.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.Tw;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.radioOne;
      CustomRadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radioTwo;
      CustomRadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      // radioThree is resolved from id rbDistanceType, so the field name does not match its
      // resource id.
      id = R.id.rbDistanceType;
      CustomRadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.rbDistanceValue;
      CustomRadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }

      id = R.id.radioFive;
      CustomRadioButton radioFive = ViewBindings.findChildViewById(rootView, id);
      if (radioFive == null) {
        break missingId;
      }

      id = R.id.radioSix;
      CustomRadioButton radioSix = ViewBindings.findChildViewById(rootView, id);
      if (radioSix == null) {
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

      // etDistanceValue is searched only after searchView; if both were absent, the error would
      // name R.id.RO, the earlier one.
      id = R.id.etDistanceValue;
      AppCompatEditText etDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (etDistanceValue == null) {
        break missingId;
      }

      id = R.id.rbDistanceValue;
      CustomRadioButton rbDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (rbDistanceValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and as
      // container.
      return new FilterFragmentEfficiencyBinding((LinearLayout) rootView, appBar, searchText, frame,
          container, binding_layNoData, binding_toolbarBack, radioOne, radioTwo, radioThree,
          radioFour, radioFive, radioSix, recyclerView, radioGroup, searchView, etDistanceValue, rbDistanceValue);
    }
    // getResourceName renders id as package:type/entry; for example, when only etDistanceValue is
    // missing, id is R.id.etDistanceValue and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
