/*
 * Wraps a view tree that already exists, giving typed access to a floating action button, a
 * ShapeableImageView and three text views under a ConstraintLayout root. Bindings are made only
 * through bind, so the caller must inflate the tree first and pass its root in. bind looks up the
 * five children in fixed order and throws on the first one it cannot find, naming its resource ID.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import welratec.trakzee.R;

public final class ItemDriverAttendantInfoBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final FloatingActionButton fab;

   @NonNull
   public final ShapeableImageView avatar;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   @NonNull
   public final AppCompatTextView thirdText;

   private ItemDriverAttendantInfoBinding(@NonNull ConstraintLayout rootView,
       @NonNull FloatingActionButton fab, @NonNull ShapeableImageView avatar,
       @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
       @NonNull AppCompatTextView thirdText) {
     this.rootView = rootView;
     this.fab = fab;
     this.avatar = avatar;
     this.firstText = firstText;
     this.secondText = secondText;
     this.thirdText = thirdText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * Accepts any view whose subtree holds the five IDs. The root must also be a ConstraintLayout,
    * or the cast at construction throws ClassCastException after every lookup has passed.
    */
   @NonNull
   public static ItemDriverAttendantInfoBinding bind(@NonNull View rootView) {
     // Set before each lookup, so a break leaves it pointing at the absent view for the error
     // message.
     int id;
     missingId: {
       id = R.id.a9;
       FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
       if (fab == null) {
         break missingId;
       }

       id = R.id.mg;
       ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
       if (avatar == null) {
         break missingId;
       }

       id = R.id.fZ;
       AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
       if (firstText == null) {
         break missingId;
       }

       id = R.id.hZ;
       AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
       if (secondText == null) {
         break missingId;
       }

       // The thirdText lookup uses the ID qa0, so the view under that ID must be an
       // AppCompatTextView in this tree. A view of another class there makes the assignment throw
       // ClassCastException.
       id = R.id.qa0;
       AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
       if (thirdText == null) {
         break missingId;
       }

       return new ItemDriverAttendantInfoBinding((ConstraintLayout) rootView, fab, avatar,
           firstText, secondText, thirdText);
     }
     // Reached only after a break. The numeric ID is turned into its resource name so the
     // exception tells which of the five views was absent.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
