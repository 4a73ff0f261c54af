/*
 * Gives typed access to the views of a layout rooted in a LinearLayout, created either by
 * inflating the layout or by binding a root the caller already has. Both inflate overloads end in
 * bind, which resolves each child by ID in a fixed order and passes the results to the private
 * constructor. In this layout the no-data view is found under R.id.ls and the toolbar under
 * R.id.vQ, and the toolbar is the last lookup. Its two views are stored as nested bindings. A
 * missing child stops binding with a NullPointerException naming its resource, so a returned
 * binding always has all its fields set.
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

/**
 * Field and constructor order place the toolbar binding last, matching its position as the final
 * lookup in bind.
 */
public final class FilterFragmentTodayJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  /**
   * The root view itself, not a child; it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding wrapped around the view with ID R.id.ls.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final CustomRadioButton radioButton1;

  @NonNull
  public final CustomRadioButton radioButton2;

  @NonNull
  public final CustomRadioButton radioButton3;

  @NonNull
  public final CustomRadioButton radioButton4;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Nested binding wrapped around the view with ID R.id.vQ.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  private FilterFragmentTodayJobBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frame,
      @NonNull LinearLayout contentLayout, @NonNull LayNoDataBinding noData,
      @NonNull CustomRadioButton radioButton1, @NonNull CustomRadioButton radioButton2,
      @NonNull CustomRadioButton radioButton3, @NonNull CustomRadioButton radioButton4,
      @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
      @NonNull SearchView searchView, @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frame = frame;
    this.contentLayout = contentLayout;
    this.noData = noData;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentTodayJobBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentTodayJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root, which bind needs; the
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.y3, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentTodayJobBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so its value at a break is the ID that was not found.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.h0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root doubles as the content layout; if it is not a LinearLayout, the cast throws
      // ClassCastException before any missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ls;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      // The four radio buttons are found by their own IDs and assigned to the numbered fields in
      // this order.
      id = R.id.rb_zone;
      CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rb_town;
      CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rb_ward;
      CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rb_status;
      CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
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

      // Because the toolbar comes last, a layout missing both the toolbar and an earlier view
      // reports the earlier one.
      id = R.id.vQ;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      // The constructor arguments follow the field order, with the toolbar binding passed last.
      return new FilterFragmentTodayJobBinding((LinearLayout) rootView, appBar, frame, contentLayout,
          binding_noData, radioButton1, radioButton2, radioButton3, radioButton4, recyclerView,
          radioGroup, searchView, binding_toolbar);
    }
    // Example: if the search view is absent, id holds R.id.RO at the break, and the exception
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
