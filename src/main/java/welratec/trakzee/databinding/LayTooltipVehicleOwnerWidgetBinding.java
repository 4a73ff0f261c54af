/*
 * Wraps the root ConstraintLayout of the lay_tooltip_vehicle_owner_widget layout and four of its
 * children as typed final fields. Either inflate overload builds the tree from that resource and
 * passes the root to bind. bind looks up an image view, a TooltipLabelTextView and two text views
 * by id, in that order. It calls the private constructor only when all four exist; getRoot returns
 * the root it received.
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

public final class LayTooltipVehicleOwnerWidgetBinding implements ViewBinding {

   private final ConstraintLayout rootView;

   /**
    * Set from R.id.avatarImage, so the field name and the id differ.
    */
   public final AppCompatImageView iconView;

   /**
    * Set from R.id.ownerLabelView; nameView and valueView below come from R.id.ownerNameView and
    * R.id.ownerValueView.
    */
   public final TooltipLabelTextView labelView;

   public final AppCompatTextView nameView;

   public final AppCompatTextView valueView;

   private  LayTooltipVehicleOwnerWidgetBinding ( ConstraintLayout rootView,  AppCompatImageView iconView,  TooltipLabelTextView labelView,  AppCompatTextView nameView,  AppCompatTextView valueView ) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.labelView = labelView;
      this.nameView = nameView;
      this.valueView = valueView;
   }

   @Override
   public ConstraintLayout getRoot() {
       return rootView;
   }

   public static LayTooltipVehicleOwnerWidgetBinding inflate ( LayoutInflater inflater ) {
      // Passes a null parent and no attaching, so the inflated root gets no parent layout params
      // and stays detached.
      return LayTooltipVehicleOwnerWidgetBinding.inflate(inflater, null, false);
   }

   public static LayTooltipVehicleOwnerWidgetBinding inflate ( LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent ) {
      // Inflates detached even when attaching was requested, so the parent only supplies layout
      // params. addView below attaches, which requires a non-null parent.
      View root = inflater.inflate(R.layout.lay_tooltip_vehicle_owner_widget, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return LayTooltipVehicleOwnerWidgetBinding.bind(root);
   }

   public static LayTooltipVehicleOwnerWidgetBinding bind ( View rootView ) {
      // Stops at the first required child view that is missing and reports its resource name.
       int id;
      // Each miss breaks out with id set to the failed lookup. For example, if ownerNameView and
      // ownerValueView are both missing, only ownerNameView is reported.
      missingId: {
        id = R.id.avatarImage;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = R.id.ownerLabelView;
        TooltipLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
        if (labelView == null) {
          break missingId;
        }

        id = R.id.ownerNameView;
        AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) {
          break missingId;
        }

        id = R.id.ownerValueView;
        AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
        if (valueView == null) {
          break missingId;
        }

        // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown
        // after the four lookups succeed.
        return new LayTooltipVehicleOwnerWidgetBinding((ConstraintLayout) rootView, iconView,
            labelView, nameView, valueView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
