/*
 * Holds typed references to a root ConstraintLayout and fifteen of its children: a CardView, an
 * inner ConstraintLayout, a divider, three image views, a Material ShapeableImageView, a
 * RecyclerView and seven text views. bind takes an already inflated tree, looks each child up by
 * id in the constructor's argument order and creates the object only when all are present; there
 * is no inflate method. Some ids carry a V2 suffix while others, such as R.id.recyclerView,
 * R.id.dateView and R.id.avatarImage, are also read by other bindings. Field names therefore do
 * not always match ids.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import welratec.trakzee.R;

public final class LayTooltipVehicleInfoV2Binding implements ViewBinding {

   private final ConstraintLayout rootView;

   /**
    * The androidx CardView found below the root, distinct from rootView.
    */
   public final CardView cardView;

   /**
    * An inner ConstraintLayout, separate from the rootView that getRoot returns.
    */
   public final ConstraintLayout contentLayout;

   public final View divider;

   /**
    * Set from R.id.firstImageV2; secondImage below uses R.id.secondImageV2, while thirdImage uses
    * plain R.id.thirdImage.
    */
   public final AppCompatImageView firstImage;

   public final AppCompatImageView secondImage;

   public final AppCompatImageView thirdImage;

   public final ShapeableImageView avatarImage;

   /**
    * Set from R.id.recyclerView, the id LayTooltipVehicleInfoBinding reads into its firstList.
    */
   public final RecyclerView listView;

   /**
    * Set from R.id.titleViewV2. subtitleView, detailView, statusView and valueView likewise use
    * V2-suffixed ids, while dateView and timeView use plain ids.
    */
   public final AppCompatTextView titleView;

   public final AppCompatTextView subtitleView;

   public final AppCompatTextView detailView;

   public final AppCompatTextView statusView;

   public final AppCompatTextView dateView;

   public final AppCompatTextView timeView;

   public final AppCompatTextView valueView;

   /**
    * Argument order must match the call in bind. Seven AppCompatTextView and three
    * AppCompatImageView parameters share types, so swapped arguments would compile and bind the
    * wrong views.
    */
   private  LayTooltipVehicleInfoV2Binding ( ConstraintLayout rootView,  CardView cardView,  ConstraintLayout contentLayout,  View divider,  AppCompatImageView firstImage,  AppCompatImageView secondImage,  AppCompatImageView thirdImage,  ShapeableImageView avatarImage,  RecyclerView listView,  AppCompatTextView titleView,  AppCompatTextView subtitleView,  AppCompatTextView detailView,  AppCompatTextView statusView,  AppCompatTextView dateView,  AppCompatTextView timeView,  AppCompatTextView valueView ) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.contentLayout = contentLayout;
      this.divider = divider;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.avatarImage = avatarImage;
      this.listView = listView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.detailView = detailView;
      this.statusView = statusView;
      this.dateView = dateView;
      this.timeView = timeView;
      this.valueView = valueView;
   }

   @Override
   public ConstraintLayout getRoot() {
       return rootView;
   }

   /**
    * A typed lookup whose view exists but has an incompatible class throws ClassCastException at
    * the assignment rather than reaching the missing-id report.
    */
   public static LayTooltipVehicleInfoV2Binding bind ( View rootView ) {
      // Stops at the first required child view that is missing and reports its resource name.
       int id;
      // Lookups stop at the first miss. For example, a layout lacking both thirdImage and
      // valueViewV2 reports only thirdImage.
      missingId: {
        id = R.id.cardView;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }

        id = R.id.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = R.id.firstImageV2;
        AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
          break missingId;
        }

        id = R.id.secondImageV2;
        AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
          break missingId;
        }

        id = R.id.thirdImage;
        AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
        if (thirdImage == null) {
          break missingId;
        }

        id = R.id.avatarImage;
        // Declared as ShapeableImageView, so the view with this id must be that class or a
        // subclass, or the assignment throws.
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
          break missingId;
        }

        id = R.id.recyclerView;
        // The id is R.id.recyclerView, not one named after listView.
        RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
          break missingId;
        }

        id = R.id.titleViewV2;
        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        id = R.id.subtitleViewV2;
        AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
          break missingId;
        }

        id = R.id.detailViewV2;
        AppCompatTextView detailView = ViewBindings.findChildViewById(rootView, id);
        if (detailView == null) {
          break missingId;
        }

        id = R.id.statusViewV2;
        AppCompatTextView statusView = ViewBindings.findChildViewById(rootView, id);
        if (statusView == null) {
          break missingId;
        }

        id = R.id.dateView;
        // Uses plain R.id.dateView and R.id.timeView, without the V2 suffix the surrounding text
        // views have.
        AppCompatTextView dateView = ViewBindings.findChildViewById(rootView, id);
        if (dateView == null) {
          break missingId;
        }

        id = R.id.timeView;
        AppCompatTextView timeView = ViewBindings.findChildViewById(rootView, id);
        if (timeView == null) {
          break missingId;
        }

        id = R.id.valueViewV2;
        AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
        if (valueView == null) {
          break missingId;
        }

        // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
        // thrown after all fifteen lookups succeed.
        return new LayTooltipVehicleInfoV2Binding((ConstraintLayout) rootView, cardView,
            contentLayout, divider, firstImage, secondImage, thirdImage, avatarImage, listView,
            titleView, subtitleView, detailView, statusView, dateView, timeView, valueView);
      }
      // Reached only through a break; getResourceName turns the remembered int into the name
      // placed in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
