/*
 * Binds a tooltip layout with a ConstraintLayout root. The binding holds its scroll view, close
 * and screenshot icons, shimmer container, details layout, two dividers and a nested binding for
 * an included sub-layout. bind looks up each view by id in order and casts the root itself to
 * serve as contentLayout. It hands the view found for the included part to
 * LayTooltipVehicleInfoBinding.bind, so vehicleInfo is a binding object rather than a plain view.
 * Any missing id stops binding and throws NullPointerException with that id's resource name. No
 * inflate method is offered, so callers bind an existing view tree.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import welratec.trakzee.R;

public final class LayCustomizeTooltipBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NestedScrollView scrollView;

  public final AppCompatImageView closeIcon;

  public final ShimmerFrameLayout shimmerLayout;

  public final LinearLayout detailsLayout;

  public final ConstraintLayout contentLayout;

  /**
   * The included sub-layout's views are reached through this nested binding's own fields, not
   * through fields of this class.
   */
  public final LayTooltipVehicleInfoBinding vehicleInfo;

  public final View divider1;

  public final View divider2;

  public final AppCompatImageView btnScreenShot;

  private LayCustomizeTooltipBinding(ConstraintLayout rootView,
      NestedScrollView scrollView, AppCompatImageView closeIcon,
      ShimmerFrameLayout shimmerLayout, LinearLayout detailsLayout,
      ConstraintLayout contentLayout, LayTooltipVehicleInfoBinding vehicleInfo,
      View divider1, View divider2, AppCompatImageView btnScreenShot) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.closeIcon = closeIcon;
    this.shimmerLayout = shimmerLayout;
    this.detailsLayout = detailsLayout;
    this.contentLayout = contentLayout;
    this.vehicleInfo = vehicleInfo;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.btnScreenShot = btnScreenShot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayCustomizeTooltipBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.hs;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.Ns;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ow;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.Uw;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast because findChildViewById searches only
      // descendants. A root that is not a ConstraintLayout fails here with ClassCastException,
      // after the four lookups above have already run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rx;
      // This check only proves that the included layout's root exists under this id; its own
      // children are resolved by the nested bind call below.
      View vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }
      // The nested bind works on the included subtree alone, so the included layout's ids are
      // matched within that subtree, not across the whole tooltip.
      LayTooltipVehicleInfoBinding binding_vehicleInfo = LayTooltipVehicleInfoBinding.bind(vehicleInfo);

      id = R.id.ts0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ot0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.btnScreenShot;
      // The screenshot button is required like every other view here, so a layout without it
      // throws even when every earlier lookup succeeded.
      AppCompatImageView btnScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenShot == null) {
        break missingId;
      }

      // rootView and contentLayout are passed the same object.
      return new LayCustomizeTooltipBinding((ConstraintLayout) rootView, scrollView, closeIcon,
          shimmerLayout, detailsLayout, contentLayout, binding_vehicleInfo, divider1, divider2,
          btnScreenShot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
