/*
 * Binds item_customize_tooltip_fuel to typed fields: one image, two TooltipLabelTextView labels,
 * two text views, and the ConstraintLayout root. The root is exposed twice, through getRoot and as
 * container. inflate builds the tree and passes it to bind. bind resolves each child in turn and
 * throws with the resource name of the first one that is absent, so a returned binding has all six
 * view fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ItemCustomizeTooltipFuelBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView image;

   /**
    * Holds the same object as rootView. It is public, while rootView can be reached only through
    * getRoot.
    */
   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final TooltipLabelTextView firstTooltip;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   @NonNull
   public final TooltipLabelTextView secondTooltip;

   private ItemCustomizeTooltipFuelBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView image, @NonNull ConstraintLayout container,
       @NonNull TooltipLabelTextView firstTooltip, @NonNull AppCompatTextView firstText,
       @NonNull AppCompatTextView secondText, @NonNull TooltipLabelTextView secondTooltip) {
     this.rootView = rootView;
     this.image = image;
     this.container = container;
     this.firstTooltip = firstTooltip;
     this.firstText = firstText;
     this.secondText = secondText;
     this.secondTooltip = secondTooltip;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * Inflation never attaches. A true attachToParent adds the finished root with addView, which
    * needs a non-null parent; false returns a detached tree for the caller to place.
    */
   @NonNull
   public static ItemCustomizeTooltipFuelBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_customize_tooltip_fuel, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemCustomizeTooltipFuelBinding bind(@NonNull View rootView) {
     // Holds the ID currently being searched, so a break leaves it naming the view that could not
     // be found.
     int id;
     missingId: {
       id = R.id.eh;
       AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
       if (image == null) {
         break missingId;
       }

       // container comes from a cast of the root rather than a lookup, because findChildViewById
       // only searches below the root and would never return the root itself. The cast throws
       // ClassCastException if the root is not a ConstraintLayout.
       ConstraintLayout container = (ConstraintLayout) rootView;

       id = R.id.o30;
       // The generic result is checked against TooltipLabelTextView when assigned, so a view of
       // another class under o30 throws ClassCastException.
       TooltipLabelTextView firstTooltip = ViewBindings.findChildViewById(rootView, id);
       if (firstTooltip == null) {
         break missingId;
       }

       id = R.id.v30;
       AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
       if (firstText == null) {
         break missingId;
       }

       id = R.id.w30;
       AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
       if (secondText == null) {
         break missingId;
       }

       id = R.id.ne0;
       TooltipLabelTextView secondTooltip = ViewBindings.findChildViewById(rootView, id);
       if (secondTooltip == null) {
         break missingId;
       }

       // The root is cast again here. Both casts apply to the same object, so rootView and
       // container end up equal.
       return new ItemCustomizeTooltipFuelBinding((ConstraintLayout) rootView, image, container,
           firstTooltip, firstText, secondText, secondTooltip);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
