/*
 * Binds a waste filter screen to typed fields: an app bar, a frame, a list, a search box, a radio
 * group, six custom radio buttons and nested no-data and toolbar bindings. The inflate methods
 * inflate the layout and hand its root to bind. bind checks the ids in a fixed order and throws on
 * the first one it cannot find, naming it. On success every field is set once through the private
 * constructor. The root also fills contentLayout, so one view is reachable through two members.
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

public final class FilterFragmentWasteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The same object as the root returned by getRoot; bind reuses the root here instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Taken from R.id.wasteLayNoData, not R.id.layNoData as in the other bindings.
   */
  @NonNull
  public final LayNoDataBinding layNoData;

  /**
   * The six buttons map in order to rbBranch, rbCompany, rbTown, rbZone, rbWard and rbJob.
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
  public final CustomRadioButton fifthRadioButton;

  @NonNull
  public final CustomRadioButton sixthRadioButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Taken from R.id.wasteToolbarBack and checked last of all.
   */
  @NonNull
  public final ToolbarBackBinding toolbarBack;

  private FilterFragmentWasteBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout contentLayout,
      @NonNull LayNoDataBinding layNoData, @NonNull CustomRadioButton firstRadioButton,
      @NonNull CustomRadioButton secondRadioButton, @NonNull CustomRadioButton thirdRadioButton,
      @NonNull CustomRadioButton fourthRadioButton, @NonNull CustomRadioButton fifthRadioButton,
      @NonNull CustomRadioButton sixthRadioButton, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup radioGroup, @NonNull SearchView searchView,
      @NonNull ToolbarBackBinding toolbarBack) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.layNoData = layNoData;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
    this.fifthRadioButton = fifthRadioButton;
    this.sixthRadioButton = sixthRadioButton;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentWasteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes from the XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentWasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new root; a true value would make it
    // return parent instead.
    View root = inflater.inflate(R.layout.filterFragmentWaste, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentWasteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Before each lookup id is set to the id being searched, so when a break exits the block, id
    // identifies the first view that was missing.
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

      // No lookup: the root itself is cast, so a root that is not a LinearLayout throws
      // ClassCastException here, after appBar and frameLayout were already found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.wasteLayNoData;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // The found view is wrapped at once, so an exception from the nested bind stops the lookups
      // before rbBranch.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.rbBranch;
      CustomRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.rbTown;
      CustomRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.rbZone;
      CustomRadioButton fourthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadioButton == null) {
        break missingId;
      }

      id = R.id.rbWard;
      CustomRadioButton fifthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthRadioButton == null) {
        break missingId;
      }

      id = R.id.rbJob;
      CustomRadioButton sixthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthRadioButton == null) {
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

      // A missing toolbar is reported only when every earlier id is present, since this lookup
      // comes last.
      id = R.id.wasteToolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      // All lookups have passed, so every argument is non-null; contentLayout and the cast root
      // are the same view.
      return new FilterFragmentWasteBinding((LinearLayout) rootView, appBar, frameLayout,
          contentLayout, binding_layNoData, firstRadioButton, secondRadioButton, thirdRadioButton,
          fourthRadioButton, fifthRadioButton, sixthRadioButton, recyclerView, radioGroup,
          searchView, binding_toolbarBack);
    }
    // Reached only after a break. Example: if rbWard is absent, id still holds R.id.rbWard and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
