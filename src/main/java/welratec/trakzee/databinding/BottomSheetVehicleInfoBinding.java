/*
 * Binds the bottom_sheet_vehicle_info layout, whose root is a ConstraintLayout holding a close
 * icon, a RecyclerView, a title, a footer container and a divider. Callers use one of the two
 * inflate overloads or call bind on a tree they already have. Both inflate overloads end in bind,
 * which fills the final fields or throws for the first absent id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class BottomSheetVehicleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Only the RecyclerView itself is held here. Its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView vehicleList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View divider;

  private BottomSheetVehicleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull RecyclerView vehicleList,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout footerLayout,
      @NonNull View divider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.vehicleList = vehicleList;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building an unattached tree. With parent null, the root's own layout params
    // from the XML are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled manually, so the returned binding's root is
    // the inflated layout itself in both cases.
    View root = inflater.inflate(R.layout.bottom_sheet_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVehicleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close icon, list, title, footer, divider. The first null result breaks out with
    // id still set to that view's id.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv_vehicle_info;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only once all five children exist. Any other root
      // type throws ClassCastException here.
      return new BottomSheetVehicleInfoBinding((ConstraintLayout) rootView, closeIcon, vehicleList,
          titleText, footerLayout, divider);
    }
    // Builds the message from the resource name of the failed id, for example the entry name of
    // view_divider when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
