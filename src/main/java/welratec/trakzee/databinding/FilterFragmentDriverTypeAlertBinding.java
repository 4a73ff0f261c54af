/*
 * Binds a layout with a LinearLayout root to fixed references: an app bar, a frame, two include
 * bindings, five CustomRadioButton views, a BaseRecyclerView, a RadioGroup and a SearchView.
 * inflate builds the view tree from R.layout.X2 and passes its root to bind. bind resolves every
 * view by id beneath that root, one after another, and builds the instance through the private
 * constructor. The first id that resolves to nothing ends bind with a NullPointerException
 * carrying that id's resource name, so no partly filled binding is ever returned.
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

public final class FilterFragmentDriverTypeAlertBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot(); bind supplies it cast to LinearLayout and also
   * stores it as container.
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
   * Holds LayNoDataBinding and ToolbarBackBinding for the two include roots found under ids rv and
   * Tw; they are bound from those roots, not from this class's root.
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
   * Private, so bind is the only way to obtain an instance; every argument has already passed its
   * null check there.
   */
  private FilterFragmentDriverTypeAlertBinding(@NonNull LinearLayout rootView,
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
  public static FilterFragmentDriverTypeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams generated from its XML layout attributes,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentDriverTypeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind needs; a
    // non-null parent only shapes that root's LayoutParams.
    View root = inflater.inflate(R.layout.X2, parent, false);
    // Manual attach; the caller must pass a non-null parent whenever attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentDriverTypeAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Lookups run in the order the constructor needs them; id is overwritten before each, so after
    // a break it holds exactly the id that failed and later ones stay unchecked.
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

      // container is not looked up: it is the root itself, so this cast fails with
      // ClassCastException when the root is not a LinearLayout, even if every later view exists.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // Bound only after its root was found; an exception from LayNoDataBinding.bind propagates
      // straight out and skips the missing-view message below.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.Tw;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      // The five radio buttons are each searched under the whole root, not under radioGroup, so
      // bind does not depend on where they sit in the tree.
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

      // Reached only after all twelve lookups returned non-null; rootView and container receive
      // the same object.
      return new FilterFragmentDriverTypeAlertBinding((LinearLayout) rootView, appBar, frame,
          container, binding_layNoData, binding_toolbarBack, radioOne, radioTwo, radioThree,
          radioFour, radioFive, recyclerView, radioGroup, searchView);
    }
    // Reached only through a break; for example, when R.id.uM finds no view, id is R.id.uM and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
