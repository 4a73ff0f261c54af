/*
 * Binds the item_map_provider layout, a LinearLayout root holding a CustomRadioButton and a
 * divider, to typed fields. inflate builds the tree and passes it to bind. bind looks up both
 * children and either returns a complete binding or throws with the resource name of the first one
 * absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomRadioButton;

import welratec.trakzee.R;

public final class ItemMapProviderBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CustomRadioButton radioButton;

   @NonNull
   public final View divider;

   private ItemMapProviderBinding(@NonNull LinearLayout rootView,
       @NonNull CustomRadioButton radioButton, @NonNull View divider) {
     this.rootView = rootView;
     this.radioButton = radioButton;
     this.divider = divider;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   /**
    * Addition to parent happens only through addView when attachToParent is true, which then needs
    * a non-null parent.
    */
   @NonNull
   public static ItemMapProviderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_map_provider, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemMapProviderBinding bind(@NonNull View rootView) {
     // Holds the ID being searched. A break leaves it naming the missing view, Gz or Zu0.
     int id;
     missingId: {
       id = R.id.Gz;
       CustomRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
       if (radioButton == null) {
         break missingId;
       }

       id = R.id.Zu0;
       View divider = ViewBindings.findChildViewById(rootView, id);
       if (divider == null) {
         break missingId;
       }

       // The cast throws ClassCastException if the root is not a LinearLayout, even when both
       // children were found.
       return new ItemMapProviderBinding((LinearLayout) rootView, radioButton, divider);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
