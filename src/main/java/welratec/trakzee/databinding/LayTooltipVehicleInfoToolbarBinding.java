/*
 * Holds typed references to a root ConstraintLayout and twenty-three of its children: a menu
 * button, a content Group, a ShapeableImageView and an image view, two LinearLayouts, two nested
 * ConstraintLayouts, nine text views and six plain Views. There is no inflate method; bind
 * receives an already inflated tree and looks up each child by id in the constructor's argument
 * order. It builds the object only when none is missing. Every field is final and set once in the
 * private constructor, and getRoot returns the root passed to bind.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import welratec.trakzee.R;

public final class LayTooltipVehicleInfoToolbarBinding implements ViewBinding {

   private final ConstraintLayout rootView;

   public final AppCompatImageButton menuButton;

   /**
    * A ConstraintLayout Group: its visibility setting is applied to every view it references.
    */
   public final Group contentGroup;

   /**
    * Material ShapeableImageView, set from R.id.toolbarAvatarImage.
    */
   public final ShapeableImageView avatarImage;

   /**
    * Set from R.id.toolbarIconImage.
    */
   public final AppCompatImageView iconImage;

   public final LinearLayout container;

   /**
    * Nested ConstraintLayouts found below the root; they are separate from the rootView that
    * getRoot returns.
    */
   public final ConstraintLayout leftPanel;

   public final ConstraintLayout rightPanel;

   public final AppCompatTextView nameView;

   public final AppCompatTextView phoneView;

   public final AppCompatTextView emailView;

   public final AppCompatTextView addressView;

   /**
    * Set from R.id.toolbarDateView.
    */
   public final AppCompatTextView dateView;

   /**
    * Set from R.id.dateView, the same id LayTooltipVehicleInfoV2Binding reads into its dateView
    * field, so this timeView field holds whatever view carries that id.
    */
   public final AppCompatTextView timeView;

   /**
    * Set from R.id.toolbarFirstDivider and R.id.toolbarSecondDivider respectively.
    */
   public final View firstDivider;

   public final View secondDivider;
   /**
    * Typed only as View, as are the three status views below, so any widget class carrying the id
    * satisfies the lookup.
    */
   public final View runningIndicator;

   public final AppCompatTextView tvMsgStatus;

   public final AppCompatTextView tvTripDistance;

   public final AppCompatTextView tvValidity;

   public final LinearLayout panelValidity;

   public final View viewStatusCenter;

   public final View viewStatusStart;

   public final View viewStatusEnd;

   /**
    * Argument order must match the call in bind. Nine AppCompatTextView and six View parameters
    * share types, so a swapped pair would compile and bind the wrong views.
    */
   private  LayTooltipVehicleInfoToolbarBinding ( ConstraintLayout rootView,  AppCompatImageButton menuButton,  Group contentGroup,  ShapeableImageView avatarImage,  AppCompatImageView iconImage,  LinearLayout container,  ConstraintLayout leftPanel,  ConstraintLayout rightPanel,  AppCompatTextView nameView,  AppCompatTextView phoneView,  AppCompatTextView emailView,  AppCompatTextView addressView,  AppCompatTextView dateView,  AppCompatTextView timeView,  View firstDivider,  View secondDivider, View runningIndicator, AppCompatTextView tvMsgStatus, AppCompatTextView tvTripDistance, AppCompatTextView tvValidity, LinearLayout panelValidity, View viewStatusCenter, View viewStatusStart, View viewStatusEnd) {
      this.rootView = rootView;
      this.menuButton = menuButton;
      this.contentGroup = contentGroup;
      this.avatarImage = avatarImage;
      this.iconImage = iconImage;
      this.container = container;
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.nameView = nameView;
      this.phoneView = phoneView;
      this.emailView = emailView;
      this.addressView = addressView;
      this.dateView = dateView;
      this.timeView = timeView;
      this.firstDivider = firstDivider;
      this.secondDivider = secondDivider;
      this.runningIndicator = runningIndicator;
      this.tvMsgStatus = tvMsgStatus;
      this.tvTripDistance = tvTripDistance;
      this.tvValidity = tvValidity;
      this.panelValidity = panelValidity;
      this.viewStatusCenter = viewStatusCenter;
      this.viewStatusStart = viewStatusStart;
      this.viewStatusEnd = viewStatusEnd;
   }

   @Override
   public ConstraintLayout getRoot() {
       return rootView;
   }

   /**
    * Every typed lookup is assigned to a typed local, so a view with the right id but an
    * incompatible class throws ClassCastException there instead of reaching the missing-id report.
    */
   public static LayTooltipVehicleInfoToolbarBinding bind ( View rootView ) {
      // Stops at the first required child view that is missing and reports its resource name.
       int id;
      // Lookups run in constructor-argument order and stop at the first miss. For example, if both
      // toolbarDateView and tvValidity are absent, only toolbarDateView is named.
      missingId: {
        id = R.id.menuButton;
        AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
        if (menuButton == null) {
          break missingId;
        }

        id = R.id.contentGroup;
        Group contentGroup = ViewBindings.findChildViewById(rootView, id);
        if (contentGroup == null) {
          break missingId;
        }

        // The id is R.id.toolbarAvatarImage, not R.id.avatarImage, which other bindings use.
        id = R.id.toolbarAvatarImage;
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
          break missingId;
        }

        id = R.id.toolbarIconImage;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
          break missingId;
        }

        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
          break missingId;
        }

        id = R.id.leftPanel;
        ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
        if (leftPanel == null) {
          break missingId;
        }

        id = R.id.rightPanel;
        ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
        if (rightPanel == null) {
          break missingId;
        }

        id = R.id.nameView;
        AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) {
          break missingId;
        }

        id = R.id.phoneView;
        AppCompatTextView phoneView = ViewBindings.findChildViewById(rootView, id);
        if (phoneView == null) {
          break missingId;
        }

        id = R.id.emailView;
        AppCompatTextView emailView = ViewBindings.findChildViewById(rootView, id);
        if (emailView == null) {
          break missingId;
        }

        id = R.id.addressView;
        AppCompatTextView addressView = ViewBindings.findChildViewById(rootView, id);
        if (addressView == null) {
          break missingId;
        }

        // The dateView field is filled from R.id.toolbarDateView.
        id = R.id.toolbarDateView;
        AppCompatTextView dateView = ViewBindings.findChildViewById(rootView, id);
        if (dateView == null) {
          break missingId;
        }

        // The timeView field is filled from R.id.dateView, so the local name and the id differ.
        id = R.id.dateView;
        AppCompatTextView timeView = ViewBindings.findChildViewById(rootView, id);
        if (timeView == null) {
          break missingId;
        }

        id = R.id.toolbarFirstDivider;
        View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider == null) {
          break missingId;
        }

        id = R.id.toolbarSecondDivider;
        View secondDivider = ViewBindings.findChildViewById(rootView, id);
        if (secondDivider == null) {
          break missingId;
        }

        id = R.id.runningIndicator;
        // A plain View lookup: only absence can fail it, never the widget class.
        View runningIndicator = ViewBindings.findChildViewById(rootView, id);
        if (runningIndicator == null) {
          break missingId;
        }

        id = R.id.tvMsgStatus;
        AppCompatTextView tvMsgStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvMsgStatus == null) {
          break missingId;
        }

        id = R.id.tvTripDistance;
        AppCompatTextView tvTripDistance = ViewBindings.findChildViewById(rootView, id);
        if (tvTripDistance == null) {
          break missingId;
        }

        id = R.id.tvValidity;
        AppCompatTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
        if (tvValidity == null) {
          break missingId;
        }

        id = R.id.panelValidity;
        LinearLayout panelValidity = ViewBindings.findChildViewById(rootView, id);
        if (panelValidity == null) {
          break missingId;
        }

        id = R.id.viewStatusCenter;
        View viewStatusCenter = ViewBindings.findChildViewById(rootView, id);
        if (viewStatusCenter == null) {
          break missingId;
        }

        id = R.id.viewStatusStart;
        View viewStatusStart = ViewBindings.findChildViewById(rootView, id);
        if (viewStatusStart == null) {
          break missingId;
        }

        id = R.id.viewStatusEnd;
        View viewStatusEnd = ViewBindings.findChildViewById(rootView, id);
        if (viewStatusEnd == null) {
          break missingId;
        }


        // The cast requires the root itself to be a ConstraintLayout; otherwise ClassCastException
        // is thrown after all twenty-three lookups succeed.
        return new LayTooltipVehicleInfoToolbarBinding((ConstraintLayout) rootView, menuButton,
            contentGroup, avatarImage, iconImage, container, leftPanel, rightPanel, nameView,
            phoneView, emailView, addressView, dateView, timeView, firstDivider, secondDivider, runningIndicator, tvMsgStatus, tvTripDistance, tvValidity, panelValidity, viewStatusCenter, viewStatusStart, viewStatusEnd);
      }
      // Reached only through a break, with id holding the first lookup that returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
