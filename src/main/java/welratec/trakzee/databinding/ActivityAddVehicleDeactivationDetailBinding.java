/*
 * Inflates one layout and resolves its required children into typed final fields, so callers reach
 * each view without further lookups. Both inflate overloads build the view tree and pass its root
 * to bind, which finds the app bar, scroll view and two included sub-layouts in a fixed order and
 * wraps each included one in its own binding. The instance keeps only these references, set once
 * by the private constructor, so bind is the only way to get one.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityAddVehicleDeactivationDetailBinding implements ViewBinding {
  /**
   * Same object as container, because bind passes the root for both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nested binding around the view found under R.id.qx, so its inner views are reached through
   * this object rather than this class.
   */
  @NonNull
  public final LayVehicleDeactivationDistributorBinding distributorLayout;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  private ActivityAddVehicleDeactivationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout container,
      @NonNull NestedScrollView scrollView,
      @NonNull LayVehicleDeactivationDistributorBinding distributorLayout,
      @NonNull ToolbarBackBinding toolbarBack) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.scrollView = scrollView;
    this.distributorLayout = distributorLayout;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVehicleDeactivationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-built layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVehicleDeactivationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent yet still
    // return the inflated root, not the parent; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVehicleDeactivationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken by cast, and a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.hs;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.qx;
      View distributorLayout = ViewBindings.findChildViewById(rootView, id);
      if (distributorLayout == null) {
        break missingId;
      }
      LayVehicleDeactivationDistributorBinding binding_distributorLayout = LayVehicleDeactivationDistributorBinding.bind(distributorLayout);

      id = R.id.vQ;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      return new ActivityAddVehicleDeactivationDetailBinding((ConstraintLayout) rootView, appBar,
          container, scrollView, binding_distributorLayout, binding_toolbarBack);
    }
    // Reached only by a break, with id still holding the failed lookup; for example, app bar found
    // but R.id.hs absent gives a message naming the R.id.hs resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
