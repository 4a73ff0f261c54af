/*
 * Binds a layout whose root is a LinearLayout to typed fields for its app bar, edit text, frame,
 * no-data view, toolbar, several CustomRadioButtons, radio group, recycler view and search view.
 * Both inflate overloads end in bind, which resolves each view by ID in a fixed order and passes
 * the results to the private constructor. The no-data and toolbar views are stored as nested
 * bindings. Three IDs are looked up twice, so two fields hold each of those views. The first ID
 * with no matching view ends binding with a NullPointerException naming that resource.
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
 * All fields are final and assigned once by the private constructor, which only bind calls, after
 * every lookup has succeeded.
 */
public final class FilterFragmentTravelSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final FrameLayout frame;

  /**
   * The root itself, cast in bind, so this field and getRoot refer to one object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Stores the binding built around the no-data view rather than the view.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final CustomRadioButton radioButton1;

  @NonNull
  public final CustomRadioButton radioButton2;

  /**
   * radioButton3, radioButton4 and radioButton5 are found under the same IDs as rbTripType,
   * rbDistanceType and rbDistanceValue, so each of those pairs refers to the same view.
   */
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
   * Shares its view with radioButton3, since bind looks up R.id.rbTripType for both.
   */
  @NonNull
  public final CustomRadioButton rbTripType;

  /**
   * Shares its view with radioButton4, since both come from R.id.rbDistanceType.
   */
  @NonNull
  public final CustomRadioButton rbDistanceType;

  /**
   * Shares its view with radioButton5, since both come from R.id.rbDistanceValue.
   */
  @NonNull
  public final CustomRadioButton rbDistanceValue;

  private FilterFragmentTravelSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatEditText editText,
      @NonNull FrameLayout frame, @NonNull LinearLayout contentLayout,
      @NonNull LayNoDataBinding noData, @NonNull ToolbarBackBinding toolbar,
      @NonNull CustomRadioButton radioButton1, @NonNull CustomRadioButton radioButton2,
      @NonNull CustomRadioButton radioButton3, @NonNull CustomRadioButton radioButton4,
      @NonNull CustomRadioButton radioButton5, @NonNull CustomRadioButton radioButton6,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView, @NonNull CustomRadioButton rbTripType, @NonNull CustomRadioButton rbDistanceType, @NonNull CustomRadioButton rbDistanceValue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editText = editText;
    this.frame = frame;
    this.contentLayout = contentLayout;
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
    this.rbTripType = rbTripType;
    this.rbDistanceType = rbDistanceType;
    this.rbDistanceValue = rbDistanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentTravelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and its layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentTravelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout root for bind to cast, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.A3, parent, false);
    // True requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentTravelSummaryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that produced null.
    int id;
    // A null from any lookup breaks out of this block past the return to the throw, so only the
    // first missing view in this order is named.
    missingId: {
      id = R.id.h0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.v8;
      // Only layouts that contain this edit text can be bound; it is required like every other
      // child.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root is cast and used as the content layout with no lookup; if it is not a
      // LinearLayout, a ClassCastException is thrown instead of the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rv;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.Tw;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.radioButton1;
      CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      // The same ID is looked up again under rbTripType below; both searches start from the same
      // root, so they return the same view.
      id = R.id.rbTripType;
      CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rbDistanceType;
      CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.rbDistanceValue;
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

      // This second round of lookups cannot fail when the first round succeeded, since it uses IDs
      // that were already found above.
      id = R.id.rbTripType;
      CustomRadioButton rbTripType = ViewBindings.findChildViewById(rootView, id);
      if (rbTripType == null) {
        break missingId;
      }

      id = R.id.rbDistanceType;
      CustomRadioButton rbDistanceType = ViewBindings.findChildViewById(rootView, id);
      if (rbDistanceType == null) {
        break missingId;
      }

      id = R.id.rbDistanceValue;
      CustomRadioButton rbDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (rbDistanceValue == null) {
        break missingId;
      }

      // The constructor receives the three shared views twice, once as numbered radio buttons and
      // once under their own names.
      return new FilterFragmentTravelSummaryBinding((LinearLayout) rootView, appBar, editText, frame,
          contentLayout, binding_noData, binding_toolbar, radioButton1, radioButton2, radioButton3,
          radioButton4, radioButton5, radioButton6, recyclerView, radioGroup, searchView, rbTripType, rbDistanceType, rbDistanceValue);
    }
    // Example: if the view with ID R.id.tA is absent, id holds R.id.tA at the break, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
