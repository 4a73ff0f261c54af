/*
 * Wraps the root ConstraintLayout of the lay_tooltip_trailer_widget layout and four of its child
 * views as typed final fields. Either inflate overload builds the view tree from that layout
 * resource and passes the root to bind. bind looks up each child by id in a fixed order and calls
 * the private constructor only when every lookup succeeds. getRoot then returns the same root that
 * bind received.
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

public final class LayTooltipTrailerWidgetBinding implements ViewBinding {

   private final ConstraintLayout rootView;

   public final AppCompatImageView iconView;

   public final TooltipLabelTextView labelView;

   /**
    * Set from R.id.trailerValueView, so the field name and the layout id differ.
    */
   public final TooltipLabelTextView valueView;

   /**
    * Set from R.id.trailerTitleView rather than an id matching the field name.
    */
   public final AppCompatTextView titleView;

   private  LayTooltipTrailerWidgetBinding ( ConstraintLayout rootView,  AppCompatImageView iconView,  TooltipLabelTextView labelView,  TooltipLabelTextView valueView,  AppCompatTextView titleView ) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.labelView = labelView;
      this.valueView = valueView;
      this.titleView = titleView;
   }

   @Override
   public ConstraintLayout getRoot() {
       return rootView;
   }

   public static LayTooltipTrailerWidgetBinding inflate ( LayoutInflater inflater ) {
      // Uses a null parent and no attaching, so the inflated root gets no layout params from a
      // parent and stays detached.
      return LayTooltipTrailerWidgetBinding.inflate(inflater, null, false);
   }

   public static LayTooltipTrailerWidgetBinding inflate ( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent ) {
      // Inflates with attachToParent false even when the caller asked to attach, so the parent
      // only supplies layout params. The addView below does the attaching, which needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.lay_tooltip_trailer_widget, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return LayTooltipTrailerWidgetBinding.bind(root);
   }

   public static LayTooltipTrailerWidgetBinding bind ( View rootView ) {
      // Stops at the first required child view that is missing and reports its resource name.
       int id;
      // Each failed lookup breaks out of this labeled block with id still holding the id that
      // failed, and the lines after the block turn it into a name.
      missingId: {
        id = R.id.iconView;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
          break missingId;
        }

        id = R.id.labelView;
        TooltipLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
        if (labelView == null) {
          break missingId;
        }

        id = R.id.trailerValueView;
        TooltipLabelTextView valueView = ViewBindings.findChildViewById(rootView, id);
        if (valueView == null) {
          break missingId;
        }

        id = R.id.trailerTitleView;
        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here, even after every child was found.
        return new LayTooltipTrailerWidgetBinding((ConstraintLayout) rootView, iconView, labelView,
            valueView, titleView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
