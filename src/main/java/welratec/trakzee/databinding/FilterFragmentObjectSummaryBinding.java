/*
 * Holds typed references to the views of the filter_fragment_object_summary layout, so callers can
 * reach them without repeated id lookups. Either inflate method builds the view tree and passes
 * its root to bind. bind looks up each required child by id, wraps the two included sub-layouts in
 * their own binding classes, and then calls the private constructor, which only stores what bind
 * found. If a required view is absent, bind stops at the first missing one and throws a
 * NullPointerException naming it. Every field is final, so a binding always points at the tree it
 * was bound to.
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
 * Instances come only from bind because the constructor is private; getRoot returns the same
 * LinearLayout that bind was given.
 */
public final class FilterFragmentObjectSummaryBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and exposed only through getRoot, the accessor that
   * ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is not a separate child view: bind assigns the root itself here, so pd3 and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout pd3;

  /**
   * The included no-data sub-layout is wrapped in its own binding, so its inner views are reached
   * through pdl rather than through fields of this class.
   */
  @NonNull
  public final LayNoDataBinding pdl;

  /**
   * This binding is built from the view found under R.id.toolbarBack, and that view is the root of
   * the included toolbar layout.
   */
  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * Each of radioButton1 to radioButton5 is looked up by the id of the same name.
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
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of the
   * arguments is null in practice.
   */
  private FilterFragmentObjectSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frameLayout, @NonNull LinearLayout pd3,
      @NonNull LayNoDataBinding pdl, @NonNull ToolbarBackBinding toolbarBack,
      @NonNull CustomRadioButton radioButton1, @NonNull CustomRadioButton radioButton2,
      @NonNull CustomRadioButton radioButton3, @NonNull CustomRadioButton radioButton4,
      @NonNull CustomRadioButton radioButton5, @NonNull BaseRecyclerView recyclerView,
      @NonNull RadioGroup radioGroup, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.pd3 = pd3;
    this.pdl = pdl;
    this.toolbarBack = toolbarBack;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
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
  public static FilterFragmentObjectSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentObjectSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.filter_fragment_object_summary, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned binding is the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static FilterFragmentObjectSummaryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A lookup that succeeds falls through to the next one and finally to the return at the end of
    // the block. Any null breaks out of this labelled block to the throw below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.appBar;
      // ViewBindings.findChildViewById searches the views under rootView, and the result is typed
      // by the variable it is assigned to.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout fails here with
      // a ClassCastException, before the remaining lookups run.
      LinearLayout pd3 = (LinearLayout) rootView;

      id = R.id.pdl;
      View pdl = ViewBindings.findChildViewById(rootView, id);
      if (pdl == null) {
        break missingId;
      }
      // The found view is handed to LayNoDataBinding.bind, so the views inside the included layout
      // are resolved there rather than in this method.
      LayNoDataBinding binding_pdl = LayNoDataBinding.bind(pdl);

      id = R.id.toolbarBack;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      // The lookups run in a fixed order, so when several views are absent the exception names the
      // first one in this sequence. For example, if radioButton2 and recyclerView are both
      // missing, the message names radioButton2.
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

      id = R.id.radioButton3;
      CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioButton5;
      CustomRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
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

      // This is reached only when every lookup above returned non-null. Both the root and pd3 are
      // passed, and they are the same LinearLayout.
      return new FilterFragmentObjectSummaryBinding((LinearLayout) rootView, appBar, frameLayout,
          pd3, binding_pdl, binding_toolbarBack, radioButton1, radioButton2, radioButton3,
          radioButton4, radioButton5, recyclerView, radioGroup, searchView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing search view is reported with a name ending in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so neither inflate method declares it, and
    // a layout that does not match this class fails at the moment of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
