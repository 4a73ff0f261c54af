/*
 * Binds a layout with a LinearLayout root to fixed references: an app bar, a frame, two include
 * bindings, five CustomRadioButton views, a BaseRecyclerView, a RadioGroup and a SearchView.
 * inflate loads R.layout.a3 and hands its root to bind. bind resolves each view by id under that
 * root, one at a time, and passes them to the private constructor. If any id resolves to nothing,
 * bind throws a NullPointerException naming that resource instead of returning a partial binding.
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

public final class FilterFragmentEvParameterBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot() returns it, and bind stores the same object again as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the include bindings built from the roots under ids rv and Tw; their inner views are
   * read through those objects.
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
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Private, so bind is the only route to an instance; each argument has passed its null check
   * there.
   */
  private FilterFragmentEvParameterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout frame, @NonNull LinearLayout container,
      @NonNull LayNoDataBinding layNoData, @NonNull ToolbarBackBinding toolbarBack,
      @NonNull CustomRadioButton radioOne, @NonNull CustomRadioButton radioTwo,
      @NonNull CustomRadioButton radioThree, @NonNull CustomRadioButton radioFour,
      @NonNull CustomRadioButton radioFive, @NonNull BaseRecyclerView recyclerView,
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
    this.radioFour = radioFour;
    this.radioFive = radioFive;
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
  public static FilterFragmentEvParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no LayoutParams from its XML attributes and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentEvParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects; parent,
    // when present, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.a3, parent, false);
    // Manual attach: the caller must pass a non-null parent whenever attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentEvParameterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Lookups run in a fixed order with id updated before each one, so a break leaves id naming
    // the first missing view and the rest go unchecked.
    missingId: {
      id = R.id.h0;
      // findChildViewById searches descendants of the root, not the root itself, and returns null
      // when no match exists.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Y8;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // container is the root itself; a root that is not a LinearLayout throws ClassCastException
      // at this cast, after the first two checks have passed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // Bound only after its root is found; any exception from LayNoDataBinding.bind propagates
      // out and skips the missing-view message.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.Tw;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      // Each radio button is found under the whole root, not under radioGroup, so bind does not
      // depend on which parent holds them.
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

      id = R.id.radioThree;
      CustomRadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.radioFour;
      CustomRadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }

      id = R.id.radioFive;
      CustomRadioButton radioFive = ViewBindings.findChildViewById(rootView, id);
      if (radioFive == null) {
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

      // Reached only when all twelve lookups succeeded; rootView and container receive the same
      // object.
      return new FilterFragmentEvParameterBinding((LinearLayout) rootView, appBar, frame, container,
          binding_layNoData, binding_toolbarBack, radioOne, radioTwo, radioThree, radioFour,
          radioFive, recyclerView, radioGroup, searchView);
    }
    // getResourceName gives the package:type/entry form; for example, if only the recycler view is
    // missing, id is R.id.uM and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
