/*
 * Ties the item_checkpoint_student card layout to typed references for its seventeen required
 * child views and its CardView root. inflate builds the view tree from the layout and hands it to
 * bind. bind can also wrap a tree that was inflated elsewhere. bind looks up every child in a
 * fixed order and stops at the first one it cannot find, so a binding that is returned holds a
 * non-null reference in every field. All fields are final and set once in the private constructor,
 * so one binding stays tied to one view tree for its whole life.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class ItemCheckpointStudentBinding implements ViewBinding {
   /**
    * Kept private and reached only through getRoot; typed as CardView because bind casts the root
    * view to that class.
    */
   @NonNull
   private final CardView rootView;

   /**
    * The three Group fields are ConstraintLayout Group helpers. Setting a Group's visibility
    * applies it to every view the Group references in the layout, so one of these fields can show
    * or hide several views at once.
    */
   @NonNull
   public final Group firstGroup;

   @NonNull
   public final Group secondGroup;

   @NonNull
   public final Group thirdGroup;

   @NonNull
   public final AppCompatImageView firstImage;

   @NonNull
   public final AppCompatImageView secondImage;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final MaterialButton firstButton;

   @NonNull
   public final AppCompatTextView secondText;

   @NonNull
   public final AppCompatTextView thirdText;

   @NonNull
   public final AppCompatTextView fourthText;

   @NonNull
   public final AppCompatTextView fifthText;

   @NonNull
   public final MaterialButton secondButton;

   @NonNull
   public final AppCompatTextView sixthText;

   @NonNull
   public final AppCompatTextView seventhText;

   @NonNull
   public final AppCompatTextView eighthText;

   @NonNull
   public final AppCompatTextView ninthText;

   /**
    * Typed as plain View, so any view class found under its ID passes the lookup, but only View
    * methods are available without a cast.
    */
   @NonNull
   public final View extraView;

   /**
    * Private, so instances come only from bind, which has already rejected null for every
    * argument.
    */
   private ItemCheckpointStudentBinding(@NonNull CardView rootView, @NonNull Group firstGroup,
       @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull AppCompatImageView firstImage,
       @NonNull AppCompatImageView secondImage, @NonNull AppCompatTextView firstText,
       @NonNull MaterialButton firstButton, @NonNull AppCompatTextView secondText,
       @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
       @NonNull AppCompatTextView fifthText, @NonNull MaterialButton secondButton,
       @NonNull AppCompatTextView sixthText, @NonNull AppCompatTextView seventhText,
       @NonNull AppCompatTextView eighthText, @NonNull AppCompatTextView ninthText,
       @NonNull View extraView) {
     this.rootView = rootView;
     this.firstGroup = firstGroup;
     this.secondGroup = secondGroup;
     this.thirdGroup = thirdGroup;
     this.firstImage = firstImage;
     this.secondImage = secondImage;
     this.firstText = firstText;
     this.firstButton = firstButton;
     this.secondText = secondText;
     this.thirdText = thirdText;
     this.fourthText = fourthText;
     this.fifthText = fifthText;
     this.secondButton = secondButton;
     this.sixthText = sixthText;
     this.seventhText = seventhText;
     this.eighthText = eighthText;
     this.ninthText = ninthText;
     this.extraView = extraView;
   }

   @Override
   @NonNull
   public CardView getRoot() {
     return rootView;
   }

   /**
    * The parent goes to the inflater with attach set to false. This lets the root take its layout
    * parameters from the parent without being added, and the inflater returns the layout's own
    * root rather than the parent, which is what bind needs. addView then runs only when
    * attachToParent is true, and in that case parent must not be null because addView is called on
    * it directly.
    */
   @NonNull
   public static ItemCheckpointStudentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_checkpoint_student, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Before each lookup, the next resource ID is stored in id. When a lookup returns null and
    * break leaves the labeled block, id still names the view that was not found. Lookups run in
    * field order, so if several views are absent only the first is reported. For example, if both
    * wc and ep are missing, the message names wc.
    */
   @NonNull
   public static ItemCheckpointStudentBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.F9;
       // ViewBindings.findChildViewById searches only below the root and returns null if the root
       // is not a ViewGroup. If a view has the right ID but a different class from the local's
       // type, the assignment throws ClassCastException instead of taking the break.
       Group firstGroup = ViewBindings.findChildViewById(rootView, id);
       if (firstGroup == null) {
         break missingId;
       }

       id = R.id.pb;
       Group secondGroup = ViewBindings.findChildViewById(rootView, id);
       if (secondGroup == null) {
         break missingId;
       }

       id = R.id.wc;
       Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
       if (thirdGroup == null) {
         break missingId;
       }

       id = R.id.oi;
       AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
       if (firstImage == null) {
         break missingId;
       }

       id = R.id.rk;
       AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
       if (secondImage == null) {
         break missingId;
       }

       id = R.id.ep;
       AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
       if (firstText == null) {
         break missingId;
       }

       id = R.id.zR;
       MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
       if (firstButton == null) {
         break missingId;
       }

       id = R.id.AR;
       AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
       if (secondText == null) {
         break missingId;
       }

       id = R.id.JS;
       AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
       if (thirdText == null) {
         break missingId;
       }

       id = R.id.I60;
       AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
       if (fourthText == null) {
         break missingId;
       }

       id = R.id.I80;
       AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
       if (fifthText == null) {
         break missingId;
       }

       id = R.id.qa0;
       MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
       if (secondButton == null) {
         break missingId;
       }

       id = R.id.wa0;
       AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
       if (sixthText == null) {
         break missingId;
       }

       id = R.id.He0;
       AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
       if (seventhText == null) {
         break missingId;
       }

       id = R.id.Ie0;
       AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
       if (eighthText == null) {
         break missingId;
       }

       id = R.id.Do0;
       AppCompatTextView ninthText = ViewBindings.findChildViewById(rootView, id);
       if (ninthText == null) {
         break missingId;
       }

       id = R.id.Su0;
       View extraView = ViewBindings.findChildViewById(rootView, id);
       if (extraView == null) {
         break missingId;
       }

       // The root cast throws ClassCastException if the view given to bind is not a CardView; this
       // happens only after all seventeen children have been found.
       return new ItemCheckpointStudentBinding((CardView) rootView, firstGroup, secondGroup,
           thirdGroup, firstImage, secondImage, firstText, firstButton, secondText, thirdText,
           fourthText, fifthText, secondButton, sixthText, seventhText, eighthText, ninthText,
           extraView);
     }
     // Reached only through a break. getResourceName turns the numeric ID into its full resource
     // name, so the message says which view the layout lacks.
     String missingId = rootView.getResources().getResourceName(id);
     // Throwing here makes a layout without a required view fail at bind time, instead of later
     // when a null field would first be used.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
