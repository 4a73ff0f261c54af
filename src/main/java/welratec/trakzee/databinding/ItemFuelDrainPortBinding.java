/*
 * Wraps the item_fuel_drain_port layout, whose root is a single AppCompatTextView with no child
 * lookups. The same view is stored both as the root and as text, so either field reaches it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import welratec.trakzee.R;

public final class ItemFuelDrainPortBinding implements ViewBinding {
   @NonNull
   private final AppCompatTextView rootView;

   @NonNull
   public final AppCompatTextView text;

   private ItemFuelDrainPortBinding(@NonNull AppCompatTextView rootView,
       @NonNull AppCompatTextView text) {
     this.rootView = rootView;
     this.text = text;
   }

   @Override
   @NonNull
   public AppCompatTextView getRoot() {
     return rootView;
   }

   /**
    * With attachToParent false, the caller receives a detached text view that already has layout
    * parameters from parent.
    */
   @NonNull
   public static ItemFuelDrainPortBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_fuel_drain_port, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * With no children, bind performs no lookups. A null view gets an explicit NullPointerException
    * with the message rootView, and a view that is not an AppCompatTextView throws
    * ClassCastException at the cast.
    */
   @NonNull
   public static ItemFuelDrainPortBinding bind(@NonNull View rootView) {
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     return new ItemFuelDrainPortBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
   }
}
