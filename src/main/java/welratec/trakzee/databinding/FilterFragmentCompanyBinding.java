/*
 * Gives typed access to the views of the filter_fragment_company layout. Either inflate overload
 * inflates the layout and passes the root to bind. bind checks nine child ids one after another,
 * and on the first absent id it stops and throws a NullPointerException naming it. Only when every
 * id resolves does it call the private constructor, so each public field is non-null. The layout
 * has two radio buttons, bound from rbCountry and companySecondRadioButton.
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

public final class FilterFragmentCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The same LinearLayout object as rootView, taken from the root cast rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * Despite the positional names, these hold the views with ids rbCountry and
   * companySecondRadioButton.
   */
  @NonNull
  public final CustomRadioButton firstRadioButton;

  @NonNull
  public final CustomRadioButton secondRadioButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Reachable only from bind, which guarantees that no argument is null.
   */
  private FilterFragmentCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull LayNoDataBinding layNoData,
      @NonNull ToolbarBackBinding toolbarBack, @NonNull CustomRadioButton firstRadioButton,
      @NonNull CustomRadioButton secondRadioButton, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup radioGroup, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.layNoData = layNoData;
    this.toolbarBack = toolbarBack;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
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
  public static FilterFragmentCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes only the layout params. Attachment is left to the addView
    // call below, so the view handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.filter_fragment_company, parent, false);
    // parent is dereferenced on this path, so callers requesting attachment must supply a non-null
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentCompanyBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, which lets the single error path report
    // exactly which view was missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // A ClassCastException from this cast escapes before lay_no_data is checked, and the
      // missing-view message is never built for it.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.lay_no_data;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // Binding the child immediately means its own failures appear before toolbar_back and later
      // ids are checked.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.toolbar_back;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.rbCountry;
      CustomRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      // The second radio button's id does not follow the rb prefix of the first. Renaming it in
      // the layout requires the same change here.
      id = R.id.companySecondRadioButton;
      CustomRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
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

      return new FilterFragmentCompanyBinding((LinearLayout) rootView, appBarLayout, frameLayout,
          linearLayout, binding_layNoData, binding_toolbarBack, firstRadioButton, secondRadioButton,
          recyclerView, radioGroup, searchView);
    }
    // If, for example, searchView is missing, id still holds R.id.searchView, and getResourceName
    // gives a name ending in id/searchView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
