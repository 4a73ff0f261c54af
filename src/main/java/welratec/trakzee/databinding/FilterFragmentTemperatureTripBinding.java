/*
 * Holds typed references to the view tree of layout v3: an app bar, an edit text, a frame, a
 * search box, a recycler list, a radio group, radio buttons, a plain view, and the included
 * no-data and toolbar layouts. Both inflate methods only inflate the layout and delegate to bind,
 * which may also be called on a root that is already inflated. bind looks up each child by id in
 * order and passes the results to the private constructor. The first missing child aborts binding
 * with a NullPointerException naming its resource. Unlike the other filter bindings, there is no
 * linearLayout field; the root is cast to LinearLayout only when the instance is built.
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

public final class FilterFragmentTemperatureTripBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view the owner attaches.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Child found under R.id.v8.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * radioButton1 to radioButton6 hold, in order, the buttons with ids rbBranch, rbCompany,
   * rbDistanceType, rbDistanceValue, rbTripCalculation and tA.
   */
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
   * Child under R.id.kx0, held as a plain View.
   */
  @NonNull
  public final View view;
  /**
   * Looked up with the same id as radioButton4, R.id.rbDistanceValue, in the same root, so both
   * fields refer to the same view.
   */
  @NonNull
  public final CustomRadioButton rbDistanceValue;

  /**
   * Private so that instances come only from bind, after all its lookups are non-null.
   */
  private FilterFragmentTemperatureTripBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatEditText editText,
      @NonNull FrameLayout frameLayout, @NonNull LayNoDataBinding noData,
      @NonNull ToolbarBackBinding toolbar, @NonNull CustomRadioButton radioButton1,
      @NonNull CustomRadioButton radioButton2, @NonNull CustomRadioButton radioButton3,
      @NonNull CustomRadioButton radioButton4, @NonNull CustomRadioButton radioButton5,
      @NonNull CustomRadioButton radioButton6, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup radioGroup, @NonNull SearchView searchView, @NonNull View view, @NonNull CustomRadioButton rbDistanceValue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editText = editText;
    this.frameLayout = frameLayout;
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
    this.view = view;
    this.rbDistanceValue = rbDistanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentTemperatureTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentTemperatureTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root instead of parent.
    // When attachToParent is true, the root is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentTemperatureTripBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null result breaks out of this block, id holds the
    // first missing view's id and the remaining lookups are skipped.
    missingId: {
      id = R.id.h0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.v8;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The included view is found as a plain View and wrapped by its own binding, which resolves
      // that layout's children.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.rbBranch;
      CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rbDistanceType;
      CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rbDistanceValue;
      CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.rbTripCalculation;
      CustomRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.tA;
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

      id = R.id.kx0;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Repeats the lookup done for radioButton4; the second search cannot fail if the first one
      // passed.
      id = R.id.rbDistanceValue;
      CustomRadioButton rbDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (rbDistanceValue == null) {
        break missingId;
      }

      // Reached after all seventeen lookups succeed. The cast of the root happens only here, so a
      // root that is not a LinearLayout throws ClassCastException only after every child was
      // found.
      return new FilterFragmentTemperatureTripBinding((LinearLayout) rootView, appBar, editText,
          frameLayout, binding_noData, binding_toolbar, radioButton1, radioButton2, radioButton3,
          radioButton4, radioButton5, radioButton6, recyclerView, radioGroup, searchView, view, rbDistanceValue);
    }
    // Converts the int id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
