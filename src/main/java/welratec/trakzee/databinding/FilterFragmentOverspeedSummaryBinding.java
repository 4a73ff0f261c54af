/*
 * Binds the views of the filter_fragment_overspeed_summary layout to typed fields for the
 * overspeed filter screen. inflate creates the tree and delegates to bind, which resolves each
 * required id in turn, wraps the no-data and toolbar includes in their own bindings, and passes
 * everything to the private constructor. Several field names differ from the ids they are bound
 * to: radioButton1 to radioButton7 come from ids such as rbBranch and rbSpeedLimitType. One id,
 * rbDistanceValue, is looked up twice and fills two fields. The first id found missing is named in
 * a NullPointerException, and no binding is returned.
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

/**
 * Instances exist only through bind, since the constructor is private, and each one exposes the
 * root through getRoot.
 */
public final class FilterFragmentOverspeedSummaryBinding implements ViewBinding {
  /**
   * This is the LinearLayout that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * editText1 and editText2 are found by ids of the same name, unlike most of the radio button
   * fields below.
   */
  @NonNull
  public final AppCompatEditText editText1;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * pd3 is the root itself, assigned without a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout pd3;

  /**
   * The no-data include is exposed as a LayNoDataBinding, and its inner views are reached through
   * it.
   */
  @NonNull
  public final LayNoDataBinding pdl;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * The field names radioButton1 to radioButton7 do not match their ids. bind fills them in order
   * from rbBranch, rbCompany, rbSpeedLimitType, rbSpeedLimitValue, rbDistanceType, rbDistanceValue
   * and radioButton5.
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

  /**
   * radioButton6 is bound from R.id.rbDistanceValue, the same id used for rbDistanceValue below,
   * so the two fields hold the same view.
   */
  @NonNull
  public final CustomRadioButton radioButton6;

  /**
   * radioButton7 comes from R.id.radioButton5, not from an id named radioButton7.
   */
  @NonNull
  public final CustomRadioButton radioButton7;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;
  /**
   * etSpeedLimit and etDistanceValue are each found by the id of the same name; bind looks them up
   * after searchView.
   */
  @NonNull
  public final AppCompatEditText etSpeedLimit;

  @NonNull
  public final AppCompatEditText etDistanceValue;

  /**
   * This refers to the same view as radioButton6, because both are found by R.id.rbDistanceValue,
   * so a change made through one field is seen through the other.
   */
  @NonNull
  public final CustomRadioButton rbDistanceValue;

  /**
   * bind calls this only after all eighteen lookups have returned non-null; the constructor just
   * stores the arguments in the matching fields.
   */
  private FilterFragmentOverspeedSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatEditText editText1,
      @NonNull AppCompatEditText editText2, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout pd3, @NonNull LayNoDataBinding pdl,
      @NonNull ToolbarBackBinding toolbarBack, @NonNull CustomRadioButton radioButton1,
      @NonNull CustomRadioButton radioButton2, @NonNull CustomRadioButton radioButton3,
      @NonNull CustomRadioButton radioButton4, @NonNull CustomRadioButton radioButton5,
      @NonNull CustomRadioButton radioButton6, @NonNull CustomRadioButton radioButton7,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView, @NonNull AppCompatEditText etSpeedLimit, @NonNull AppCompatEditText etDistanceValue, @NonNull CustomRadioButton rbDistanceValue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.frameLayout = frameLayout;
    this.pd3 = pd3;
    this.pdl = pdl;
    this.toolbarBack = toolbarBack;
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
    this.etSpeedLimit = etSpeedLimit;
    this.etDistanceValue = etDistanceValue;
    this.rbDistanceValue = rbDistanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentOverspeedSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentOverspeedSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is always the layout root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.filter_fragment_overspeed_summary, parent, false);
    // Attaching is done here instead. attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is made from the root in both the attached and the detached case.
    return bind(root);
  }

  @NonNull
  public static FilterFragmentOverspeedSummaryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each failed check breaks out of this block with id still set, which skips the return and
    // reaches the throw after the block.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches under rootView and returns null for an absent id, which the
      // check then turns into a break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.editText1;
      AppCompatEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast into pd3 here. If the root is not a LinearLayout, this throws a
      // ClassCastException before any of the later lookups.
      LinearLayout pd3 = (LinearLayout) rootView;

      id = R.id.pdl;
      View pdl = ViewBindings.findChildViewById(rootView, id);
      if (pdl == null) {
        break missingId;
      }
      // The included layout's own views are resolved by LayNoDataBinding.bind; this method only
      // requires its root to exist.
      LayNoDataBinding binding_pdl = LayNoDataBinding.bind(pdl);

      id = R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // The toolbar include gets the same treatment, with its inner views bound by
      // ToolbarBackBinding.
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      // A failure here reports the resource name rbBranch, not the field name radioButton1, so
      // error messages must be matched against the ids in this method.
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

      id = R.id.rbSpeedLimitType;
      CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rbSpeedLimitValue;
      CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.rbDistanceType;
      CustomRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      // A second lookup of this id appears below for the rbDistanceValue field. If the view is
      // missing, the failure always happens here first, and the message names rbDistanceValue.
      id = R.id.rbDistanceValue;
      CustomRadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.radioButton5;
      CustomRadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The last three lookups come after searchView, so if both searchView and etSpeedLimit are
      // missing, the exception names searchView.
      id = R.id.etSpeedLimit;
      AppCompatEditText etSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (etSpeedLimit == null) {
        break missingId;
      }

      id = R.id.etDistanceValue;
      AppCompatEditText etDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (etDistanceValue == null) {
        break missingId;
      }

      // This repeats the earlier lookup of the same id, and findChildViewById returns the same
      // view as before, so this check cannot fail once the earlier one has passed.
      id = R.id.rbDistanceValue;
      CustomRadioButton rbDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (rbDistanceValue == null) {
        break missingId;
      }

      // Both the root and pd3 are passed, and they are the same LinearLayout; radioButton6 and
      // rbDistanceValue are also the same view.
      return new FilterFragmentOverspeedSummaryBinding((LinearLayout) rootView, appBar, editText1,
          editText2, frameLayout, pd3, binding_pdl, binding_toolbarBack, radioButton1, radioButton2,
          radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, recyclerView,
          radioGroup, searchView, etSpeedLimit, etDistanceValue, rbDistanceValue);
    }
    // getResourceName maps the id that failed to its full name, such as one ending in
    // id/etSpeedLimit.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException passes straight through inflate, so a layout mismatch
    // shows up at the moment of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
