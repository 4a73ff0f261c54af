/*
 * Holds typed references to a root ConstraintLayout and seventeen of its children: two image
 * buttons, two constraint Groups, two images, two dividers, two RecyclerViews and seven text
 * views, one of them a TooltipLabelTextView. The constructor is private, so instances come only
 * from bind. bind takes an already inflated view tree, looks up each child by id in field order
 * and hands them all to the constructor. There is no inflate method here, so the caller must
 * supply the inflated root, which getRoot later returns unchanged.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipVehicleInfoBinding implements ViewBinding {

   private final ConstraintLayout rootView;

   public final AppCompatImageButton leftButton;

   public final AppCompatImageButton rightButton;

   /**
    * A ConstraintLayout Group: changing its visibility applies to every view it references in the
    * layout.
    */
   public final Group firstGroup;

   public final Group secondGroup;

   public final AppCompatImageView firstImage;

   public final AppCompatImageView secondImage;

   public final View firstDivider;

   public final View secondDivider;

   /**
    * Set from R.id.recyclerView, the same id LayTooltipVehicleInfoV2Binding reads into its
    * listView.
    */
   public final RecyclerView firstList;

   public final RecyclerView secondList;

   public final AppCompatTextView titleView;

   public final AppCompatTextView subtitleView;

   public final AppCompatTextView detailView;

   public final AppCompatTextView statusView;

   /**
    * Set from R.id.infoLabelView, not R.id.labelView.
    */
   public final TooltipLabelTextView labelView;

   public final AppCompatTextView valueView;

   public final AppCompatTextView extraView;

   /**
    * Argument order must match the call in bind. Several parameters share a type, for example
    * seven text views, so two swapped arguments would still compile and bind the wrong views.
    */
   private  LayTooltipVehicleInfoBinding ( ConstraintLayout rootView,  AppCompatImageButton leftButton,  AppCompatImageButton rightButton,  Group firstGroup,  Group secondGroup,  AppCompatImageView firstImage,  AppCompatImageView secondImage,  View firstDivider,  View secondDivider,  RecyclerView firstList,  RecyclerView secondList,  AppCompatTextView titleView,  AppCompatTextView subtitleView,  AppCompatTextView detailView,  AppCompatTextView statusView,  TooltipLabelTextView labelView,  AppCompatTextView valueView,  AppCompatTextView extraView ) {
      this.rootView = rootView;
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.firstGroup = firstGroup;
      this.secondGroup = secondGroup;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.firstDivider = firstDivider;
      this.secondDivider = secondDivider;
      this.firstList = firstList;
      this.secondList = secondList;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.detailView = detailView;
      this.statusView = statusView;
      this.labelView = labelView;
      this.valueView = valueView;
      this.extraView = extraView;
   }

   @Override
   public ConstraintLayout getRoot() {
       return rootView;
   }

   /**
    * Each lookup result is assigned to a typed local, so a view with the right id but an unrelated
    * class throws ClassCastException at that assignment rather than returning null.
    */
   public static LayTooltipVehicleInfoBinding bind ( View rootView ) {
      // Stops at the first required child view that is missing and reports its resource name.
       int id;
      // Lookups run in field order, so when several views are missing only the earliest is
      // reported. For example, a layout lacking both secondGroup and titleView reports
      // secondGroup.
      missingId: {
        id = R.id.leftButton;
        AppCompatImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
        if (leftButton == null) {
          break missingId;
        }

        id = R.id.rightButton;
        AppCompatImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
        if (rightButton == null) {
          break missingId;
        }

        id = R.id.firstGroup;
        Group firstGroup = ViewBindings.findChildViewById(rootView, id);
        if (firstGroup == null) {
          break missingId;
        }

        id = R.id.secondGroup;
        Group secondGroup = ViewBindings.findChildViewById(rootView, id);
        if (secondGroup == null) {
          break missingId;
        }

        id = R.id.firstImage;
        AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
          break missingId;
        }

        id = R.id.secondImage;
        AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
          break missingId;
        }

        id = R.id.firstDivider;
        View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider == null) {
          break missingId;
        }

        id = R.id.secondDivider;
        View secondDivider = ViewBindings.findChildViewById(rootView, id);
        if (secondDivider == null) {
          break missingId;
        }

        id = R.id.recyclerView;
        // The id is R.id.recyclerView, not one named after the firstList field.
        RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
        if (firstList == null) {
          break missingId;
        }

        id = R.id.secondList;
        RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
        if (secondList == null) {
          break missingId;
        }

        id = R.id.titleView;
        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        id = R.id.subtitleView;
        AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
          break missingId;
        }

        id = R.id.detailView;
        AppCompatTextView detailView = ViewBindings.findChildViewById(rootView, id);
        if (detailView == null) {
          break missingId;
        }

        id = R.id.statusView;
        AppCompatTextView statusView = ViewBindings.findChildViewById(rootView, id);
        if (statusView == null) {
          break missingId;
        }

        id = R.id.infoLabelView;
        // The id is R.id.infoLabelView; the field is labelView.
        TooltipLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
        if (labelView == null) {
          break missingId;
        }

        id = R.id.valueView;
        AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
        if (valueView == null) {
          break missingId;
        }

        id = R.id.extraView;
        AppCompatTextView extraView = ViewBindings.findChildViewById(rootView, id);
        if (extraView == null) {
          break missingId;
        }

        // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
        // thrown after all seventeen lookups succeed.
        return new LayTooltipVehicleInfoBinding((ConstraintLayout) rootView, leftButton, rightButton,
            firstGroup, secondGroup, firstImage, secondImage, firstDivider, secondDivider, firstList,
            secondList, titleView, subtitleView, detailView, statusView, labelView, valueView,
            extraView);
      }
      // Reached only by a break. getResourceName turns the remembered int into the full resource
      // name used in the message.
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown as a NullPointerException, so no partially filled binding is ever returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
