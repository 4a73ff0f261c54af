/*
 * Binds a tooltip layout with a ConstraintLayout root. The binding holds a scroll view, close
 * icon, shimmer container, details layout, two dividers and a nested binding for an included
 * sub-layout. bind looks up the same ids as LayCustomizeTooltipBinding in the same order, except
 * the screenshot button, which is not looked up here. The view found for the included part is
 * passed to LayTooltipVehicleInfoV2Binding.bind, and the first missing id throws
 * NullPointerException naming it. No inflate method is offered, so callers bind an existing view
 * tree.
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

public final class LayCustomizeTooltipV2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NestedScrollView scrollView;

  public final AppCompatImageView closeIcon;

  public final ShimmerFrameLayout shimmerLayout;

  public final LinearLayout detailsLayout;

  public final ConstraintLayout contentLayout;

  /**
   * The included sub-layout's children are reached through this nested binding, not through fields
   * of this class.
   */
  public final LayTooltipVehicleInfoV2Binding vehicleInfoV2;

  public final View divider1;

  public final View divider2;

  private LayCustomizeTooltipV2Binding(ConstraintLayout rootView,
      NestedScrollView scrollView, AppCompatImageView closeIcon,
      ShimmerFrameLayout shimmerLayout, LinearLayout detailsLayout,
      ConstraintLayout contentLayout,
      LayTooltipVehicleInfoV2Binding vehicleInfoV2, View divider1,
      View divider2) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.closeIcon = closeIcon;
    this.shimmerLayout = shimmerLayout;
    this.detailsLayout = detailsLayout;
    this.contentLayout = contentLayout;
    this.vehicleInfoV2 = vehicleInfoV2;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayCustomizeTooltipV2Binding bind(View rootView) {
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

      // The root itself serves as contentLayout, because findChildViewById never matches the root.
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rx;
      View vehicleInfoV2 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoV2 == null) {
        break missingId;
      }
      // The included view is found under the same id that LayCustomizeTooltipBinding uses, but it
      // is bound by the V2 binding class, so its children are resolved by that class within this
      // subtree.
      LayTooltipVehicleInfoV2Binding binding_vehicleInfoV2 = LayTooltipVehicleInfoV2Binding.bind(vehicleInfoV2);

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

      // rootView and contentLayout are passed the same object.
      return new LayCustomizeTooltipV2Binding((ConstraintLayout) rootView, scrollView, closeIcon,
          shimmerLayout, detailsLayout, contentLayout, binding_vehicleInfoV2, divider1, divider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
