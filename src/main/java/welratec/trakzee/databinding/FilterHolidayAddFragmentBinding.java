/*
 * Binds a filter screen's LinearLayout root to typed fields for its app bar, frame, list, search
 * box, radio group, custom radio buttons and nested no-data and toolbar bindings. The inflate
 * methods produce the view tree, and bind fills the fields one lookup at a time. bind throws as
 * soon as an id is missing. Two ids are looked up twice, so two pairs of fields end up holding the
 * same views, and contentLayout is the root itself.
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

public final class FilterHolidayAddFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * In order, first to fourth come from rbBranch, rbClass, rbCompany and rbDivision.
   */
  @NonNull
  public final CustomRadioButton firstRadioButton;

  @NonNull
  public final CustomRadioButton secondRadioButton;

  @NonNull
  public final CustomRadioButton thirdRadioButton;

  @NonNull
  public final CustomRadioButton fourthRadioButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;
  /**
   * Looked up from R.id.rbClass, the same id as secondRadioButton, so both fields hold the view
   * that lookup finds.
   */
  @NonNull
  public final CustomRadioButton rbClass;

  /**
   * Looked up from R.id.rbDivision, like fourthRadioButton, so both fields refer to the view found
   * for that id.
   */
  @NonNull
  public final CustomRadioButton rbDivision;

  private FilterHolidayAddFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout contentLayout, @NonNull LayNoDataBinding layNoData,
      @NonNull ToolbarBackBinding toolbarBack, @NonNull CustomRadioButton firstRadioButton,
      @NonNull CustomRadioButton secondRadioButton, @NonNull CustomRadioButton thirdRadioButton,
      @NonNull CustomRadioButton fourthRadioButton, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup radioGroup, @NonNull SearchView searchView, @NonNull CustomRadioButton rbClass, @NonNull CustomRadioButton rbDivision) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.layNoData = layNoData;
    this.toolbarBack = toolbarBack;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
    this.rbClass = rbClass;
    this.rbDivision = rbDivision;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterHolidayAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the XML root are ignored and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterHolidayAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the value returned is the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.filterHolidayAddFragment, parent, false);
    if (attachToParent) {
      // parent is dereferenced directly, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterHolidayAddFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every search, so after a break it holds the first id that was not
    // found, and no later id is checked.
    missingId:
    {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is reused, so contentLayout and getRoot give the same view; the cast fails here
      // if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.layNoData;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.rbBranch;
      CustomRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      // The first search for R.id.rbClass; if that view is absent, the failure is reported at this
      // step.
      id = R.id.rbClass;
      CustomRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.rbDivision;
      CustomRadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadioButton == null) {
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

      // Repeats the rbClass lookup on the same tree, so it finds the same view found for
      // secondRadioButton.
      id = R.id.rbClass;
      CustomRadioButton rbClass = ViewBindings.findChildViewById(rootView, id);
      if (rbClass == null) {
        break missingId;
      }

      // Repeats the rbDivision lookup already done for fourthRadioButton.
      id = R.id.rbDivision;
      CustomRadioButton rbDivision = ViewBindings.findChildViewById(rootView, id);
      if (rbDivision == null) {
        break missingId;
      }

      // Each argument is non-null by now; rbClass and rbDivision are the same objects passed as
      // the second and fourth buttons.
      return new FilterHolidayAddFragmentBinding((LinearLayout) rootView, appBar, frameLayout,
          contentLayout, binding_layNoData, binding_toolbarBack, firstRadioButton,
          secondRadioButton, thirdRadioButton, fourthRadioButton, recyclerView, radioGroup,
          searchView, rbClass, rbDivision);
    }
    // The name comes from the id held at the break. Example: a missing rbCompany is reported here
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
