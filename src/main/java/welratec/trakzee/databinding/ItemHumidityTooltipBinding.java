/*
 * Binds the item_humidity_tooltip layout to typed fields: a ConstraintLayout root holding an
 * image, a TooltipLabelTextView and a text view. inflate builds the tree and passes it to bind.
 * bind checks the three children in order and throws, naming the resource ID, for the first one it
 * cannot find.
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

public final class ItemHumidityTooltipBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView image;

   @NonNull
   public final TooltipLabelTextView tooltip;

   @NonNull
   public final AppCompatTextView text;

   private ItemHumidityTooltipBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView image, @NonNull TooltipLabelTextView tooltip,
       @NonNull AppCompatTextView text) {
     this.rootView = rootView;
     this.image = image;
     this.tooltip = tooltip;
     this.text = text;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * The parent gives only layout parameters during inflation. attachToParent true adds the root
    * afterwards and needs a non-null parent.
    */
   @NonNull
   public static ItemHumidityTooltipBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_humidity_tooltip, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemHumidityTooltipBinding bind(@NonNull View rootView) {
     // Updated before each lookup, so a break leaves it holding the ID of the child that was not
     // found.
     int id;
     missingId: {
       id = R.id.xh;
       AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
       if (image == null) {
         break missingId;
       }

       id = R.id.M40;
       // The tooltip under M40 must be a TooltipLabelTextView. A view of another class there
       // throws ClassCastException at this assignment rather than reaching the error path.
       TooltipLabelTextView tooltip = ViewBindings.findChildViewById(rootView, id);
       if (tooltip == null) {
         break missingId;
       }

       id = R.id.N40;
       AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
       if (text == null) {
         break missingId;
       }

       // Throws ClassCastException if the root is not a ConstraintLayout.
       return new ItemHumidityTooltipBinding((ConstraintLayout) rootView, image, tooltip, text);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
