/*
 * Binds the item_emergency_bus_list layout to typed fields: a ConstraintLayout root with one
 * image, three ReportDetailTextView rows and a divider. inflate creates the tree and delegates to
 * bind. bind looks up the five children in a fixed order and either builds the binding or throws
 * with the resource name of the first child it cannot find. After bind returns, every field is
 * non-null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ItemEmergencyBusListBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView image;

   /**
    * The three detail fields use ReportDetailTextView from another package, so the views under LI,
    * OL and QL must be of that class. Otherwise the lookup assignment throws ClassCastException.
    */
   @NonNull
   public final ReportDetailTextView firstDetail;

   @NonNull
   public final ReportDetailTextView secondDetail;

   @NonNull
   public final ReportDetailTextView thirdDetail;

   /**
    * Typed as plain View, so any view class under Dt0 passes the lookup.
    */
   @NonNull
   public final View divider;

   private ItemEmergencyBusListBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView image, @NonNull ReportDetailTextView firstDetail,
       @NonNull ReportDetailTextView secondDetail, @NonNull ReportDetailTextView thirdDetail,
       @NonNull View divider) {
     this.rootView = rootView;
     this.image = image;
     this.firstDetail = firstDetail;
     this.secondDetail = secondDetail;
     this.thirdDetail = thirdDetail;
     this.divider = divider;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * Inflation itself never attaches; addView runs only for a true attachToParent, which then
    * needs a non-null parent.
    */
   @NonNull
   public static ItemEmergencyBusListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_emergency_bus_list, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemEmergencyBusListBinding bind(@NonNull View rootView) {
     // Tracks the ID being looked up, so when a lookup returns null and break exits the block, the
     // error path knows which one failed.
     int id;
     missingId: {
       id = R.id.Md;
       AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
       if (image == null) {
         break missingId;
       }

       id = R.id.LI;
       ReportDetailTextView firstDetail = ViewBindings.findChildViewById(rootView, id);
       if (firstDetail == null) {
         break missingId;
       }

       id = R.id.OL;
       ReportDetailTextView secondDetail = ViewBindings.findChildViewById(rootView, id);
       if (secondDetail == null) {
         break missingId;
       }

       id = R.id.QL;
       ReportDetailTextView thirdDetail = ViewBindings.findChildViewById(rootView, id);
       if (thirdDetail == null) {
         break missingId;
       }

       id = R.id.Dt0;
       View divider = ViewBindings.findChildViewById(rootView, id);
       if (divider == null) {
         break missingId;
       }

       // The root cast throws ClassCastException if the view is not a ConstraintLayout.
       return new ItemEmergencyBusListBinding((ConstraintLayout) rootView, image, firstDetail,
           secondDetail, thirdDetail, divider);
     }
     // Only the first absent ID in lookup order is reported. For example, if both OL and Dt0 are
     // absent, the message names OL.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
