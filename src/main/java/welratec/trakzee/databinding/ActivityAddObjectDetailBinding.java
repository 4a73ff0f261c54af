/*
 * Builds a typed handle for the activity_add_object_detail layout. The two inflate methods turn
 * the layout resource into a view tree, and bind looks up child views by ID and stores each one in
 * a public final field. The lookups run in a fixed order inside a labeled block. The first ID that
 * cannot be found ends the block and is reported by resource name in a NullPointerException, so a
 * binding is created only when every looked-up view exists. Nested bindings wrap the two included
 * layouts, and the root view doubles as clObjectGeneral.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

/**
 * Holds only view references, and every field is set once in the private constructor, so instances
 * come only from bind or from inflate, which calls bind.
 */
public final class ActivityAddObjectDetailBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout, returned by getRoot. It is the same object as
   * clObjectGeneral.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton button;

  /**
   * Not looked up by ID. bind fills it with the root view itself, cast to ConstraintLayout, so
   * this field and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout clObjectGeneral;

  @NonNull
  public final Group iconGroup;

  @NonNull
  public final Group headGroup;

  @NonNull
  public final Group tyresTabGroup;

  @NonNull
  public final Group fuelTabGroup;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgObjectGeneral;

  @NonNull
  public final ImageView imgTyresTab;

  @NonNull
  public final ImageView imgFuel;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final View iconDivider;

  @NonNull
  public final View headDivider;

  @NonNull
  public final View headDivider2;

  @NonNull
  public final View headDivider3;

  @NonNull
  public final View headDivider4;

  @NonNull
  public final View overAllDivider;

  @NonNull
  public final View tyresFuelDivider;

  @NonNull
  public final FragmentContainerView viewPage;

  /**
   * A NestedScrollView child found under the ID root. It is not the binding's root view, which
   * getRoot() returns.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * Binding of an included layout, built by calling LayObjectGeneralBinding.bind on the view with
   * ID icGeneralLayout. The inner views of that layout are reached through this field.
   */
  @NonNull
  public final LayObjectGeneralBinding icGeneralLayout;

  /**
   * Same pattern for the included toolbar: the view with ID toolbar is wrapped by
   * ToolbarBackBinding.bind.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final CustomTextView txtIconEnable;

  @NonNull
  public final CustomTextView txtICon;

  @NonNull
  public final CustomTextView txtVehicleTabEnable;

  @NonNull
  public final CustomTextView txtVehicleTab;

  @NonNull
  public final CustomTextView txtFuelTab;

  @NonNull
  public final View tyresDivider2;

  @NonNull
  public final View tyresDivider3;

  @NonNull
  public final View fuelDivider2;

  @NonNull
  public final View fuelDivider3;

  @NonNull
  public final View overAllDivider2;

  @NonNull
  public final View overAllDivider3;

  @NonNull
  public final View mapDivider2;

  @NonNull
  public final View mapDivider3;

  @NonNull
  public final View settingDivider2;

  @NonNull
  public final View settingDivider3;

  private ActivityAddObjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton button,
      @NonNull ConstraintLayout clObjectGeneral, @NonNull Group iconGroup, @NonNull Group headGroup,
      @NonNull Group tyresTabGroup, @NonNull Group fuelTabGroup, @NonNull ImageView imgIcon,
      @NonNull ImageView imgObjectGeneral, @NonNull ImageView imgTyresTab,
      @NonNull ImageView imgFuel, @NonNull ImageView imgSetting, @NonNull View iconDivider,
      @NonNull View headDivider, @NonNull View headDivider2, @NonNull View headDivider3,
      @NonNull View headDivider4, @NonNull View overAllDivider, @NonNull View tyresFuelDivider,
      @NonNull FragmentContainerView viewPage, @NonNull NestedScrollView root,
      @NonNull LayObjectGeneralBinding icGeneralLayout, @NonNull ToolbarBackBinding toolbar,
      @NonNull CustomTextView txtIconEnable, @NonNull CustomTextView txtICon,
      @NonNull CustomTextView txtVehicleTabEnable, @NonNull CustomTextView txtVehicleTab,
      @NonNull CustomTextView txtFuelTab, @NonNull View tyresDivider2, @NonNull View tyresDivider3,
      @NonNull View fuelDivider2, @NonNull View fuelDivider3, @NonNull View overAllDivider2,
      @NonNull View overAllDivider3, @NonNull View mapDivider2, @NonNull View mapDivider3,
      @NonNull View settingDivider2, @NonNull View settingDivider3) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.clObjectGeneral = clObjectGeneral;
    this.iconGroup = iconGroup;
    this.headGroup = headGroup;
    this.tyresTabGroup = tyresTabGroup;
    this.fuelTabGroup = fuelTabGroup;
    this.imgIcon = imgIcon;
    this.imgObjectGeneral = imgObjectGeneral;
    this.imgTyresTab = imgTyresTab;
    this.imgFuel = imgFuel;
    this.imgSetting = imgSetting;
    this.iconDivider = iconDivider;
    this.headDivider = headDivider;
    this.headDivider2 = headDivider2;
    this.headDivider3 = headDivider3;
    this.headDivider4 = headDivider4;
    this.overAllDivider = overAllDivider;
    this.tyresFuelDivider = tyresFuelDivider;
    this.viewPage = viewPage;
    this.root = root;
    this.icGeneralLayout = icGeneralLayout;
    this.toolbar = toolbar;
    this.txtIconEnable = txtIconEnable;
    this.txtICon = txtICon;
    this.txtVehicleTabEnable = txtVehicleTabEnable;
    this.txtVehicleTab = txtVehicleTab;
    this.txtFuelTab = txtFuelTab;
    this.tyresDivider2 = tyresDivider2;
    this.tyresDivider3 = tyresDivider3;
    this.fuelDivider2 = fuelDivider2;
    this.fuelDivider3 = fuelDivider3;
    this.overAllDivider2 = overAllDivider2;
    this.overAllDivider3 = overAllDivider3;
    this.mapDivider2 = mapDivider2;
    this.mapDivider3 = mapDivider3;
    this.settingDivider2 = settingDivider2;
    this.settingDivider3 = settingDivider3;
  }

  /**
   * Returns the ConstraintLayout the layout was inflated into, typed more narrowly than the View
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root takes no layout parameters from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityAddObjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityAddObjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build the root's layout
    // parameters, and leaves the attach decision to the next step.
    View root = inflater.inflate(R.layout.activity_add_object_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing-view exception from bind is thrown after the
      // root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, including one inflated elsewhere.
   * The root must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityAddObjectDetailBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the first required view that is missing.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves the failing ID behind.
    // For example, if appBar exists but button does not, id equals R.id.button at the break.
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns null when no view with that ID is found under rootView, and that
      // null is the only condition that triggers a break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // Breaking skips every later lookup, so only the first missing ID is reported even when
        // several views are absent.
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // There is no lookup here, so this step can never break; the cast throws instead if the root
      // is some other view type.
      ConstraintLayout clObjectGeneral = (ConstraintLayout) rootView;

      id = R.id.iconGroup;
      Group iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.headGroup;
      Group headGroup = ViewBindings.findChildViewById(rootView, id);
      if (headGroup == null) {
        break missingId;
      }

      id = R.id.tyresTabGroup;
      Group tyresTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tyresTabGroup == null) {
        break missingId;
      }

      id = R.id.fuelTabGroup;
      Group fuelTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelTabGroup == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgObjectGeneral;
      ImageView imgObjectGeneral = ViewBindings.findChildViewById(rootView, id);
      if (imgObjectGeneral == null) {
        break missingId;
      }

      id = R.id.imgTyresTab;
      ImageView imgTyresTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTyresTab == null) {
        break missingId;
      }

      id = R.id.imgFuel;
      ImageView imgFuel = ViewBindings.findChildViewById(rootView, id);
      if (imgFuel == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.iconDivider;
      View iconDivider = ViewBindings.findChildViewById(rootView, id);
      if (iconDivider == null) {
        break missingId;
      }

      id = R.id.headDivider;
      View headDivider = ViewBindings.findChildViewById(rootView, id);
      if (headDivider == null) {
        break missingId;
      }

      id = R.id.headDivider2;
      View headDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (headDivider2 == null) {
        break missingId;
      }

      id = R.id.headDivider3;
      View headDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (headDivider3 == null) {
        break missingId;
      }

      id = R.id.headDivider4;
      View headDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (headDivider4 == null) {
        break missingId;
      }

      id = R.id.overAllDivider;
      View overAllDivider = ViewBindings.findChildViewById(rootView, id);
      if (overAllDivider == null) {
        break missingId;
      }

      id = R.id.tyresFuelDivider;
      View tyresFuelDivider = ViewBindings.findChildViewById(rootView, id);
      if (tyresFuelDivider == null) {
        break missingId;
      }

      id = R.id.viewPage;
      FragmentContainerView viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.root;
      // This lookup finds the scroll view child with ID root, not rootView itself.
      NestedScrollView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.icGeneralLayout;
      View icGeneralLayout = ViewBindings.findChildViewById(rootView, id);
      if (icGeneralLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so LayObjectGeneralBinding.bind
      // never receives null.
      LayObjectGeneralBinding binding_icGeneralLayout = LayObjectGeneralBinding.bind(icGeneralLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The same ordering applies here: ToolbarBackBinding.bind runs only once the toolbar view is
      // known to exist.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.txtIconEnable;
      CustomTextView txtIconEnable = ViewBindings.findChildViewById(rootView, id);
      if (txtIconEnable == null) {
        break missingId;
      }

      id = R.id.txtICon;
      CustomTextView txtICon = ViewBindings.findChildViewById(rootView, id);
      if (txtICon == null) {
        break missingId;
      }

      id = R.id.txtVehicleTabEnable;
      CustomTextView txtVehicleTabEnable = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleTabEnable == null) {
        break missingId;
      }

      id = R.id.txtVehicleTab;
      CustomTextView txtVehicleTab = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleTab == null) {
        break missingId;
      }

      id = R.id.txtFuelTab;
      CustomTextView txtFuelTab = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelTab == null) {
        break missingId;
      }

      id = R.id.tyresDivider2;
      View tyresDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tyresDivider2 == null) {
        break missingId;
      }

      id = R.id.tyresDivider3;
      View tyresDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (tyresDivider3 == null) {
        break missingId;
      }

      id = R.id.fuelDivider2;
      View fuelDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (fuelDivider2 == null) {
        break missingId;
      }

      id = R.id.fuelDivider3;
      View fuelDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (fuelDivider3 == null) {
        break missingId;
      }

      id = R.id.overAllDivider2;
      View overAllDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (overAllDivider2 == null) {
        break missingId;
      }

      id = R.id.overAllDivider3;
      View overAllDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (overAllDivider3 == null) {
        break missingId;
      }

      id = R.id.mapDivider2;
      View mapDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (mapDivider2 == null) {
        break missingId;
      }

      id = R.id.mapDivider3;
      View mapDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (mapDivider3 == null) {
        break missingId;
      }

      id = R.id.settingDivider2;
      View settingDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider2 == null) {
        break missingId;
      }

      id = R.id.settingDivider3;
      View settingDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider3 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast again for the rootView field, so
      // both it and clObjectGeneral carry the same object.
      return new ActivityAddObjectDetailBinding((ConstraintLayout) rootView, appBar, button,
          clObjectGeneral, iconGroup, headGroup, tyresTabGroup, fuelTabGroup, imgIcon,
          imgObjectGeneral, imgTyresTab, imgFuel, imgSetting, iconDivider, headDivider,
          headDivider2, headDivider3, headDivider4, overAllDivider, tyresFuelDivider, viewPage,
          root, binding_icGeneralLayout, binding_toolbar, txtIconEnable, txtICon,
          txtVehicleTabEnable, txtVehicleTab, txtFuelTab, tyresDivider2, tyresDivider3,
          fuelDivider2, fuelDivider3, overAllDivider2, overAllDivider3, mapDivider2, mapDivider3,
          settingDivider2, settingDivider3);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled by throwing, so code that continues after bind never holds a
    // binding with a null required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
