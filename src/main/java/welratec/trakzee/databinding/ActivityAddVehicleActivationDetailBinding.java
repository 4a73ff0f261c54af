/*
 * Wraps the activity_add_vehicle_activation_detail layout, exposing its app bar, scroll view and
 * two included layouts as typed references. inflate builds the tree and hands it to bind, which
 * finds each view in order, binds each include through its own binding class, and throws at the
 * first absent view. Fields are final and set once in the private constructor.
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

/**
 * Instances exist only through bind and hold only view references.
 */
public final class ActivityAddVehicleActivationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The root itself, not a looked-up child, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nested binding whose own fields reach the views inside the include.
   */
  @NonNull
  public final LayVehicleActivationDistributorBinding viewEstablishieViewing;

  @NonNull
  public final ToolbarBackBinding viewToolbar;

  private ActivityAddVehicleActivationDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayoutMain,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LayVehicleActivationDistributorBinding viewEstablishieViewing,
      @NonNull ToolbarBackBinding viewToolbar) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.constraintLayoutMain = constraintLayoutMain;
    this.nestedScrollView = nestedScrollView;
    this.viewEstablishieViewing = viewEstablishieViewing;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAddVehicleActivationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it; bind runs only
   * after that add.
   */
  @NonNull
  public static ActivityAddVehicleActivationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater create layout params for the root without
    // attaching it here.
    View root = inflater.inflate(R.layout.activity_add_vehicle_activation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root with all the ids below among its descendants; a view of the
   * wrong type under one of them fails with ClassCastException, not the missing-view message.
   */
  @NonNull
  public static ActivityAddVehicleActivationDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a ConstraintLayout; this runs only after
      // the app bar lookup has succeeded.
      ConstraintLayout constraintLayoutMain = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.viewEstablishieViewing;
      View viewEstablishieViewing = ViewBindings.findChildViewById(rootView, id);
      if (viewEstablishieViewing == null) {
        break missingId;
      }
      // The include's bind validates its own inner views; a gap there throws from that class,
      // naming its inner id, before viewToolbar is checked.
      LayVehicleActivationDistributorBinding binding_viewEstablishieViewing = LayVehicleActivationDistributorBinding.bind(viewEstablishieViewing);

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_viewToolbar = ToolbarBackBinding.bind(viewToolbar);

      return new ActivityAddVehicleActivationDetailBinding((ConstraintLayout) rootView, appBarLayout,
          constraintLayoutMain, nestedScrollView, binding_viewEstablishieViewing,
          binding_viewToolbar);
    }
    // Reports the last id attempted, for example "welratec.trakzee:id/viewToolbar", so the missing
    // view is named exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
