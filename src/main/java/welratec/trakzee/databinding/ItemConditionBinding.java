/*
 * Binds the item_condition layout to typed fields: a ConstraintLayout root holding two image views
 * and one text view. inflate creates the tree from the layout and passes it to bind. bind checks
 * the three children in order and either returns a complete binding or throws with the resource
 * name of the first missing ID.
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

public final class ItemConditionBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView firstImage;

   @NonNull
   public final AppCompatImageView secondImage;

   @NonNull
   public final AppCompatTextView text;

   private ItemConditionBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
       @NonNull AppCompatTextView text) {
     this.rootView = rootView;
     this.firstImage = firstImage;
     this.secondImage = secondImage;
     this.text = text;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * The inflater receives parent only for layout parameters. attachToParent alone decides whether
    * addView is called, and a true value needs a non-null parent.
    */
   @NonNull
   public static ItemConditionBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_condition, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemConditionBinding bind(@NonNull View rootView) {
     // Updated before each of the three lookups, so after a break it holds the ID of the child
     // that was not found, for example ug if the second image is absent.
     int id;
     missingId: {
       id = R.id.Sf;
       AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
       if (firstImage == null) {
         break missingId;
       }

       id = R.id.ug;
       AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
       if (secondImage == null) {
         break missingId;
       }

       id = R.id.dW;
       AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
       if (text == null) {
         break missingId;
       }

       // Throws ClassCastException if the root is not a ConstraintLayout, even though all three
       // children were found.
       return new ItemConditionBinding((ConstraintLayout) rootView, firstImage, secondImage, text);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
