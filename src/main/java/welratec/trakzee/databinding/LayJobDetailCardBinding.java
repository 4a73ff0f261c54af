/*
 * Holds typed references to the views of one inflated job-detail card so callers reach each child
 * without repeated lookups. inflate builds the view tree from R.layout.j9, optionally adds it to a
 * parent, and hands the root to bind. bind finds every child by resource id in a fixed order and,
 * only when all of them are found, passes them to the private constructor. A missing child aborts
 * the whole binding with a NullPointerException naming that id, so no partly filled instance is
 * ever produced. Every reference is final and set once, and whoever holds the binding shares these
 * view objects with the on-screen tree.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * The public fields point at the same View objects that live in the inflated tree, so text,
 * visibility or listeners set through them act directly on the displayed card.
 */
public final class LayJobDetailCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivVehicleType;

  @NonNull
  public final AppCompatImageView ivVerticalStart;

  @NonNull
  public final AppCompatImageView ivVerticalEnd;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * The only SeekBar in the binding, so it is the one child here that the user can drag; its range
   * and listener are not set by this class and must be configured by the caller.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvActualTime;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressKey;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountKey;

  @NonNull
  public final AppCompatTextView tvArrivalTime;

  @NonNull
  public final AppCompatTextView tvArrivalTimeKey;

  @NonNull
  public final AppCompatTextView tvContactPerson;

  /**
   * tvDueTime through tvEPODKey are typed as plain TextView rather than AppCompatTextView, so
   * AppCompat-specific methods on them need a cast, unlike their neighbours.
   */
  @NonNull
  public final TextView tvDueTime;

  @NonNull
  public final TextView tvDueTimeKey;

  @NonNull
  public final TextView tvEPOD;

  @NonNull
  public final TextView tvEPODKey;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvEmailKey;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvEndTimeKey;

  @NonNull
  public final AppCompatTextView tvETA;

  @NonNull
  public final AppCompatTextView tvETAKey;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  @NonNull
  public final AppCompatTextView tvID;

  @NonNull
  public final AppCompatTextView tvIDKey;

  @NonNull
  public final AppCompatTextView tvInvoiceNumber;

  @NonNull
  public final AppCompatTextView tvLoadUnload;

  @NonNull
  public final AppCompatTextView tvLoadUnloadKey;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameKey;

  @NonNull
  public final AppCompatTextView tvNoOfStops;

  @NonNull
  public final AppCompatTextView tvNoOfStopsKey;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvNumberKey;

  @NonNull
  public final AppCompatTextView tvOption;

  @NonNull
  public final AppCompatTextView tvOrderId;

  /**
   * The seven separators are typed as plain View, so only generic View operations such as
   * visibility or background are available on them without a cast.
   */
  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final View thirdSeparator;

  @NonNull
  public final View fourthSeparator;

  @NonNull
  public final View fifthSeparator;

  @NonNull
  public final View sixthSeparator;

  @NonNull
  public final View seventhSeparator;

  /**
   * Private so that bind is the only way to build an instance, which guarantees each argument was
   * checked non-null first. The parameter order must match the call in bind exactly; many
   * neighbouring parameters share a type, so swapping two arguments there would still compile but
   * wire the wrong views to the fields.
   */
  private LayJobDetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull View addressDivider,
      @NonNull ConstraintLayout addressLayout, @NonNull ConstraintLayout detailLayout,
      @NonNull ConstraintLayout mapLayout, @NonNull CardView card, @NonNull View divider,
      @NonNull ImageView ivVehicleType, @NonNull AppCompatImageView ivVerticalStart,
      @NonNull AppCompatImageView ivVerticalEnd, @NonNull ImageView mapImage,
      @NonNull ConstraintLayout progressLayout, @NonNull SeekBar seekBar,
      @NonNull AppCompatTextView tvActualTime, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressKey, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvAmountKey, @NonNull AppCompatTextView tvArrivalTime,
      @NonNull AppCompatTextView tvArrivalTimeKey, @NonNull AppCompatTextView tvContactPerson,
      @NonNull TextView tvDueTime, @NonNull TextView tvDueTimeKey, @NonNull TextView tvEPOD,
      @NonNull TextView tvEPODKey, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvEmailKey, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvEndTimeKey, @NonNull AppCompatTextView tvETA,
      @NonNull AppCompatTextView tvETAKey, @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvID, @NonNull AppCompatTextView tvIDKey,
      @NonNull AppCompatTextView tvInvoiceNumber, @NonNull AppCompatTextView tvLoadUnload,
      @NonNull AppCompatTextView tvLoadUnloadKey, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNameKey, @NonNull AppCompatTextView tvNoOfStops,
      @NonNull AppCompatTextView tvNoOfStopsKey, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvNumberKey, @NonNull AppCompatTextView tvOption,
      @NonNull AppCompatTextView tvOrderId, @NonNull View firstSeparator,
      @NonNull View secondSeparator, @NonNull View thirdSeparator, @NonNull View fourthSeparator,
      @NonNull View fifthSeparator, @NonNull View sixthSeparator,
      @NonNull View seventhSeparator) {
    this.rootView = rootView;
    this.addressDivider = addressDivider;
    this.addressLayout = addressLayout;
    this.detailLayout = detailLayout;
    this.mapLayout = mapLayout;
    this.card = card;
    this.divider = divider;
    this.ivVehicleType = ivVehicleType;
    this.ivVerticalStart = ivVerticalStart;
    this.ivVerticalEnd = ivVerticalEnd;
    this.mapImage = mapImage;
    this.progressLayout = progressLayout;
    this.seekBar = seekBar;
    this.tvActualTime = tvActualTime;
    this.tvAddress = tvAddress;
    this.tvAddressKey = tvAddressKey;
    this.tvAmount = tvAmount;
    this.tvAmountKey = tvAmountKey;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalTimeKey = tvArrivalTimeKey;
    this.tvContactPerson = tvContactPerson;
    this.tvDueTime = tvDueTime;
    this.tvDueTimeKey = tvDueTimeKey;
    this.tvEPOD = tvEPOD;
    this.tvEPODKey = tvEPODKey;
    this.tvEmail = tvEmail;
    this.tvEmailKey = tvEmailKey;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeKey = tvEndTimeKey;
    this.tvETA = tvETA;
    this.tvETAKey = tvETAKey;
    this.tvEndLocation = tvEndLocation;
    this.tvID = tvID;
    this.tvIDKey = tvIDKey;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvLoadUnload = tvLoadUnload;
    this.tvLoadUnloadKey = tvLoadUnloadKey;
    this.tvName = tvName;
    this.tvNameKey = tvNameKey;
    this.tvNoOfStops = tvNoOfStops;
    this.tvNoOfStopsKey = tvNoOfStopsKey;
    this.tvNumber = tvNumber;
    this.tvNumberKey = tvNumberKey;
    this.tvOption = tvOption;
    this.tvOrderId = tvOrderId;
    this.firstSeparator = firstSeparator;
    this.secondSeparator = secondSeparator;
    this.thirdSeparator = thirdSeparator;
    this.fourthSeparator = fourthSeparator;
    this.fifthSeparator = fifthSeparator;
    this.sixthSeparator = sixthSeparator;
    this.seventhSeparator = seventhSeparator;
  }

  /**
   * Returns the outer ConstraintLayout of the card, the single view to add to or remove from a
   * hierarchy when the whole card is shown or hidden.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, or the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static LayJobDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets LayoutInflater build layout params
    // suited to the parent without adding the view yet; attaching is left to the explicit step
    // below.
    View root = inflater.inflate(R.layout.j9, parent, false);
    // Adding the view here, before bind runs, means that when attachToParent is true and a child
    // is missing, the view is already in the parent even though bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root inflated just above goes straight to bind, so both entry points share the same
    // lookup and failure behaviour.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the lookups search only its descendants, and the
   * final cast to ConstraintLayout throws ClassCastException if the root is of another type.
   */
  @NonNull
  public static LayJobDetailCardBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it still holds the id that failed; for
    // example, if mapLayout is absent, the block exits with id equal to R.id.X4, and the message
    // below names that resource.
    int id;
    // Labelled block used as a single failure exit: any break skips the return and falls through
    // to the throw after the block, so the return is the only normal way out.
    missingId: {
      id = R.id.k4;
      // findChildViewById yields null when no descendant carries the id; that null is the signal
      // each check below turns into a break.
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.S4;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.W4;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.X4;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.e6;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.M6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.od;
      ImageView ivVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleType == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView ivVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalStart == null) {
        break missingId;
      }

      id = R.id.jg;
      AppCompatImageView ivVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalEnd == null) {
        break missingId;
      }

      id = R.id.Cj;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.qP;
      // Each lookup is generic, so the declared variable type fixes the expected class; a view
      // with the right id but an incompatible class fails with ClassCastException here rather than
      // with the missing-view error.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.NQ;
      AppCompatTextView tvActualTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTime == null) {
        break missingId;
      }

      id = R.id.dR;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.gR;
      AppCompatTextView tvAddressKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressKey == null) {
        break missingId;
      }

      id = R.id.WV;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.ZV;
      AppCompatTextView tvAmountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountKey == null) {
        break missingId;
      }

      id = R.id.oX;
      AppCompatTextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.CX;
      AppCompatTextView tvArrivalTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTimeKey == null) {
        break missingId;
      }

      id = R.id.EX;
      AppCompatTextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.uY;
      TextView tvDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = R.id.vY;
      TextView tvDueTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTimeKey == null) {
        break missingId;
      }

      id = R.id.FZ;
      TextView tvEPOD = ViewBindings.findChildViewById(rootView, id);
      if (tvEPOD == null) {
        break missingId;
      }

      id = R.id.HZ;
      TextView tvEPODKey = ViewBindings.findChildViewById(rootView, id);
      if (tvEPODKey == null) {
        break missingId;
      }

      id = R.id.b10;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.a60;
      AppCompatTextView tvEmailKey = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailKey == null) {
        break missingId;
      }

      id = R.id.b60;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.u60;
      AppCompatTextView tvEndTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeKey == null) {
        break missingId;
      }

      id = R.id.ma0;
      AppCompatTextView tvETA = ViewBindings.findChildViewById(rootView, id);
      if (tvETA == null) {
        break missingId;
      }

      id = R.id.pa0;
      AppCompatTextView tvETAKey = ViewBindings.findChildViewById(rootView, id);
      if (tvETAKey == null) {
        break missingId;
      }

      id = R.id.Hb0;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.Jb0;
      AppCompatTextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tf0;
      AppCompatTextView tvIDKey = ViewBindings.findChildViewById(rootView, id);
      if (tvIDKey == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.Uh0;
      AppCompatTextView tvLoadUnload = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadUnload == null) {
        break missingId;
      }

      id = R.id.rk0;
      AppCompatTextView tvLoadUnloadKey = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadUnloadKey == null) {
        break missingId;
      }

      id = R.id.Kl0;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.Co0;
      AppCompatTextView tvNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.Go0;
      AppCompatTextView tvNoOfStops = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStops == null) {
        break missingId;
      }

      id = R.id.xq0;
      AppCompatTextView tvNoOfStopsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfStopsKey == null) {
        break missingId;
      }

      id = R.id.yq0;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.Oq0;
      AppCompatTextView tvNumberKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberKey == null) {
        break missingId;
      }

      id = R.id.hr0;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.ir0;
      AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.ks0;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.ls0;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.Js0;
      View thirdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (thirdSeparator == null) {
        break missingId;
      }

      id = R.id.Et0;
      View fourthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fourthSeparator == null) {
        break missingId;
      }

      id = R.id.yu0;
      View fifthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fifthSeparator == null) {
        break missingId;
      }

      id = R.id.Uw0;
      View sixthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sixthSeparator == null) {
        break missingId;
      }

      id = R.id.Ww0;
      // Last of 51 lookups; the checks run strictly in declaration order, so when several views
      // are missing, only the first one in this sequence is reported.
      View seventhSeparator = ViewBindings.findChildViewById(rootView, id);
      if (seventhSeparator == null) {
        break missingId;
      }

      // Reached only when all 51 lookups returned non-null views, which is what lets every
      // constructor parameter carry @NonNull.
      return new LayJobDetailCardBinding((ConstraintLayout) rootView, addressDivider, addressLayout,
          detailLayout, mapLayout, card, divider, ivVehicleType, ivVerticalStart, ivVerticalEnd,
          mapImage, progressLayout, seekBar, tvActualTime, tvAddress, tvAddressKey, tvAmount,
          tvAmountKey, tvArrivalTime, tvArrivalTimeKey, tvContactPerson, tvDueTime, tvDueTimeKey,
          tvEPOD, tvEPODKey, tvEmail, tvEmailKey, tvEndTime, tvEndTimeKey, tvETA, tvETAKey,
          tvEndLocation, tvID, tvIDKey, tvInvoiceNumber, tvLoadUnload, tvLoadUnloadKey, tvName,
          tvNameKey, tvNoOfStops, tvNoOfStopsKey, tvNumber, tvNumberKey, tvOption, tvOrderId,
          firstSeparator, secondSeparator, thirdSeparator, fourthSeparator, fifthSeparator,
          sixthSeparator, seventhSeparator);
    }
    // Turns the numeric id left by the failed step into its resource name, so the error names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate never receive a
    // null binding; a layout that lacks any required child fails at bind time, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
