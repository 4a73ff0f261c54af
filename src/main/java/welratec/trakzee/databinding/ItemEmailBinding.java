/*
 * Gives typed access to the item_email layout: a ConstraintLayout root containing a CardView, an
 * image, a divider, a RecyclerView, an ExpandableTextView and three text views. inflate builds the
 * tree from the layout, adds it to a parent if asked, and hands it to bind. bind resolves the
 * eight children in order and either constructs the binding or throws naming the first ID it
 * cannot find. Once bind returns, every field is final and non-null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.ExpandableTextView;

public final class ItemEmailBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final CardView card;

   @NonNull
   public final AppCompatImageView image;

   /**
    * Typed as plain View, so whatever view class the layout places under fp satisfies the lookup.
    */
   @NonNull
   public final View divider;

   /**
    * Only the reference is kept. The binding sets no adapter or layout manager, and a RecyclerView
    * without a layout manager lays out no items, so the caller has to set both.
    */
   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   @NonNull
   public final ExpandableTextView expandableText;

   @NonNull
   public final AppCompatTextView thirdText;

   private ItemEmailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
       @NonNull AppCompatImageView image, @NonNull View divider,
       @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView firstText,
       @NonNull AppCompatTextView secondText, @NonNull ExpandableTextView expandableText,
       @NonNull AppCompatTextView thirdText) {
     this.rootView = rootView;
     this.card = card;
     this.image = image;
     this.divider = divider;
     this.recyclerView = recyclerView;
     this.firstText = firstText;
     this.secondText = secondText;
     this.expandableText = expandableText;
     this.thirdText = thirdText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * With attachToParent false, the returned root is detached but carries layout parameters built
    * from parent. With true, parent must be non-null for addView.
    */
   @NonNull
   public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_email, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemEmailBinding bind(@NonNull View rootView) {
     int id;
     // The labeled block sends every failed lookup to one error path below, with id recording
     // which of the eight lookups failed.
     missingId: {
       id = R.id.S5;
       CardView card = ViewBindings.findChildViewById(rootView, id);
       if (card == null) {
         break missingId;
       }

       id = R.id.qj;
       AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
       if (image == null) {
         break missingId;
       }

       id = R.id.fp;
       View divider = ViewBindings.findChildViewById(rootView, id);
       if (divider == null) {
         break missingId;
       }

       id = R.id.nN;
       RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       id = R.id.KW;
       AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
       if (firstText == null) {
         break missingId;
       }

       id = R.id.b00;
       AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
       if (secondText == null) {
         break missingId;
       }

       id = R.id.c00;
       // The ExpandableTextView is found like the plain text views. A view under c00 that is not
       // that class throws ClassCastException at this assignment instead of taking the break.
       ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
       if (expandableText == null) {
         break missingId;
       }

       id = R.id.xa0;
       AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
       if (thirdText == null) {
         break missingId;
       }

       // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
       return new ItemEmailBinding((ConstraintLayout) rootView, card, image, divider, recyclerView,
           firstText, secondText, expandableText, thirdText);
     }
     // getResourceName turns the failed numeric ID into its resource name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
