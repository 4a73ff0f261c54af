/*
 * Wraps the root ConstraintLayout of the lay_tooltip_vehicle_owner_widget_v2 layout and seven
 * children: a divider, an icon, three TooltipLabelTextViews and two text views. Either inflate
 * overload builds the tree from that resource and passes the root to bind. bind looks up each
 * child by id in constructor-argument order and builds the object only when all seven exist.
 * getRoot returns that same root.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipVehicleOwnerWidgetV2Binding implements ViewBinding {

   private final ConstraintLayout rootView;

   /**
    * Set from R.id.ownerDivider.
    */
   public final View divider;

   public final AppCompatImageView iconView;

   public final TooltipLabelTextView firstLabelView;

   public final AppCompatTextView firstValueView;

   public final TooltipLabelTextView secondLabelView;

   public final AppCompatTextView secondValueView;

   /**
    * Set from R.id.labelView, the same id LayTooltipTrailerWidgetBinding reads into its labelView
    * field.
    */
   public final TooltipLabelTextView thirdLabelView;

   /**
    * Argument order must match the call in bind. The three TooltipLabelTextView and two
    * AppCompatTextView parameters share types, so swapping two of them would compile and bind the
    * wrong views.
    */
   private  LayTooltipVehicleOwnerWidgetV2Binding ( ConstraintLayout rootView,  View divider,  AppCompatImageView iconView,  TooltipLabelTextView firstLabelView,  AppCompatTextView firstValueView,  TooltipLabelTextView secondLabelView,  AppCompatTextView secondValueView,  TooltipLabelTextView thirdLabelView ) {
      this.rootView = rootView;
      this.divider = divider;
      this.iconView = iconView;
      this.firstLabelView = firstLabelView;
      this.firstValueView = firstValueView;
      this.secondLabelView = secondLabelView;
      this.secondValueView = secondValueView;
      this.thirdLabelView = thirdLabelView;
   }

   @Override
   public ConstraintLayout getRoot() {
       return rootView;
   }

   public static LayTooltipVehicleOwnerWidgetV2Binding inflate ( LayoutInflater inflater ) {
      // Uses a null parent and no attaching, so the root gets no parent layout params and stays
      // detached.
      return LayTooltipVehicleOwnerWidgetV2Binding.inflate(inflater, null, false);
   }

   public static LayTooltipVehicleOwnerWidgetV2Binding inflate ( LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent ) {
      // Inflates detached even when attaching was requested; addView below does the attaching and
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.lay_tooltip_vehicle_owner_widget_v2, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return LayTooltipVehicleOwnerWidgetV2Binding.bind(root);
   }

   public static LayTooltipVehicleOwnerWidgetV2Binding bind ( View rootView ) {
      // Stops at the first required child view that is missing and reports its resource name.
       int id;
      // Lookups stop at the first miss. For example, a layout lacking both secondLabelView and
      // labelView reports only secondLabelView.
      missingId: {
        id = R.id.ownerDivider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = R.id.iconView;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = R.id.firstLabelView;
        TooltipLabelTextView firstLabelView = ViewBindings.findChildViewById(rootView, id);
        if (firstLabelView == null) {
          break missingId;
        }

        id = R.id.firstValueView;
        AppCompatTextView firstValueView = ViewBindings.findChildViewById(rootView, id);
        if (firstValueView == null) {
          break missingId;
        }

        id = R.id.secondLabelView;
        TooltipLabelTextView secondLabelView = ViewBindings.findChildViewById(rootView, id);
        if (secondLabelView == null) {
          break missingId;
        }

        id = R.id.secondValueView;
        AppCompatTextView secondValueView = ViewBindings.findChildViewById(rootView, id);
        if (secondValueView == null) {
          break missingId;
        }

        id = R.id.labelView;
        // The id is R.id.labelView; the field it fills is thirdLabelView.
        TooltipLabelTextView thirdLabelView = ViewBindings.findChildViewById(rootView, id);
        if (thirdLabelView == null) {
          break missingId;
        }

        // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
        // thrown after all seven lookups succeed.
        return new LayTooltipVehicleOwnerWidgetV2Binding((ConstraintLayout) rootView, divider,
            iconView, firstLabelView, firstValueView, secondLabelView, secondValueView,
            thirdLabelView);
      }
      // Reached only through a break, with id holding the first lookup that returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
