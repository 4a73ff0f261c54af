/*
 * Holds typed references to the views of one inflated card layout, so callers can fill in its trip
 * and fuel figures without looking views up themselves. Callers either call inflate, which
 * inflates the layout unattached and then passes the new view to bind, or call bind directly on a
 * view they already have. bind looks up every child by resource id in a fixed order and stops at
 * the first one it cannot find, throwing an exception. Otherwise it passes all of them to the
 * private constructor, which only stores them. The resulting object never changes, and getRoot
 * returns the outer ConstraintLayout that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.ReportStartEndTimeTextView;

/**
 * Every view field is public, final and non-null, because bind builds an instance only after
 * finding all of them, so callers may use any field without a null check. Fields are set once, so
 * a binding stays tied to the one view tree it was built from.
 */
public final class LayJobFuelSummaryDetailCardBinding implements ViewBinding {
  /**
   * Private and reached through getRoot to satisfy ViewBinding; it is the very view passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerTop;

  /**
   * imageViewStart and imageViewEnd share a type and differ only by the id bind looks up, so
   * exchanging those two ids in bind would swap the images with no error.
   */
  @NonNull
  public final AppCompatImageView imageViewStart;

  @NonNull
  public final AppCompatImageView imageViewEnd;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * Typed with the app's own widget class, so the view carrying this id in the layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final ReportStartEndTimeTextView startEndTimeView;

  /**
   * Each text field is tied to its view only by the id bind uses for it, and the field name plays
   * no part in the lookup. Moving an id to another field changes which view callers write to, with
   * no error.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView startText;

  @NonNull
  public final AppCompatTextView endText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView fuelUsedText;

  @NonNull
  public final AppCompatTextView fuelAverageText;

  @NonNull
  public final AppCompatTextView fuelLevelText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView idleText;

  @NonNull
  public final AppCompatTextView stopText;

  @NonNull
  public final AppCompatTextView odometerText;

  @NonNull
  public final AppCompatTextView engineText;

  @NonNull
  public final AppCompatTextView refuelText;

  @NonNull
  public final AppCompatTextView tankText;

  @NonNull
  public final AppCompatTextView costText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView avgText;

  @NonNull
  public final AppCompatTextView maxText;

  @NonNull
  public final AppCompatTextView minText;

  @NonNull
  public final AppCompatTextView startFuelText;

  @NonNull
  public final AppCompatTextView endFuelText;

  @NonNull
  public final AppCompatTextView drainText;

  @NonNull
  public final AppCompatTextView fillText;

  @NonNull
  public final AppCompatTextView remarkText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerEnd;

  /**
   * Private so every instance comes from bind, which has already proven each argument non-null.
   * The constructor checks nothing and only stores the references in parameter order, so this list
   * and the call in bind must stay in step.
   */
  private LayJobFuelSummaryDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull View dividerTop, @NonNull AppCompatImageView imageViewStart,
      @NonNull AppCompatImageView imageViewEnd, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout summaryLayout, @NonNull ReportStartEndTimeTextView startEndTimeView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView startText, @NonNull AppCompatTextView endText,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView distanceText,
      @NonNull AppCompatTextView fuelUsedText, @NonNull AppCompatTextView fuelAverageText,
      @NonNull AppCompatTextView fuelLevelText, @NonNull AppCompatTextView locationText,
      @NonNull AppCompatTextView speedText, @NonNull AppCompatTextView idleText,
      @NonNull AppCompatTextView stopText, @NonNull AppCompatTextView odometerText,
      @NonNull AppCompatTextView engineText, @NonNull AppCompatTextView refuelText,
      @NonNull AppCompatTextView tankText, @NonNull AppCompatTextView costText,
      @NonNull AppCompatTextView totalText, @NonNull AppCompatTextView avgText,
      @NonNull AppCompatTextView maxText, @NonNull AppCompatTextView minText,
      @NonNull AppCompatTextView startFuelText, @NonNull AppCompatTextView endFuelText,
      @NonNull AppCompatTextView drainText, @NonNull AppCompatTextView fillText,
      @NonNull AppCompatTextView remarkText, @NonNull View dividerBottom,
      @NonNull View dividerEnd) {
    this.root = rootView;
    this.cardView = cardView;
    this.dividerTop = dividerTop;
    this.imageViewStart = imageViewStart;
    this.imageViewEnd = imageViewEnd;
    this.contentLayout = contentLayout;
    this.summaryLayout = summaryLayout;
    this.startEndTimeView = startEndTimeView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.startText = startText;
    this.endText = endText;
    this.durationText = durationText;
    this.distanceText = distanceText;
    this.fuelUsedText = fuelUsedText;
    this.fuelAverageText = fuelAverageText;
    this.fuelLevelText = fuelLevelText;
    this.locationText = locationText;
    this.speedText = speedText;
    this.idleText = idleText;
    this.stopText = stopText;
    this.odometerText = odometerText;
    this.engineText = engineText;
    this.refuelText = refuelText;
    this.tankText = tankText;
    this.costText = costText;
    this.totalText = totalText;
    this.avgText = avgText;
    this.maxText = maxText;
    this.minText = minText;
    this.startFuelText = startFuelText;
    this.endFuelText = endFuelText;
    this.drainText = drainText;
    this.fillText = fillText;
    this.remarkText = remarkText;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
  }

  /**
   * Returns the stored root view; when inflate attached it, this is the new child added to parent,
   * never parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayJobFuelSummaryDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent for the new root without adding it; with parent null, the root gets no layout params
    // from a parent.
    View root = inflater.inflate(R.layout.k9, parent, false);
    // Attaching by hand keeps root pointing at the inflated view. Inflating with attach true would
    // return parent instead, and bind would then run its lookups and its ConstraintLayout cast on
    // the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child id is missing, the view has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, not only one from inflate, so a view
   * inflated elsewhere can be bound directly. The view itself must be a ConstraintLayout, as the
   * cast at the end requires.
   */
  @NonNull
  public static LayJobFuelSummaryDetailCardBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still held in "id".
    int id;
    // Each break jumps past the return straight to the throw below the block, so the return is
    // reached only when every lookup found its view.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so the error names only the
      // earliest absent id. Example: with both M6 and Ke absent, the block breaks at M6 and the
      // message names that resource alone.
      id = R.id.A6;
      // findChildViewById searches under the root at any depth, and the assignment casts its
      // result. A view that has this id but is not a CardView throws ClassCastException here
      // instead of taking the missing-view path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.M6;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageViewStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStart == null) {
        break missingId;
      }

      id = R.id.Yh;
      AppCompatImageView imageViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnd == null) {
        break missingId;
      }

      id = R.id.pn;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Cn;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.hR;
      // A plain text view under this id would not pass, since the result is cast to the app's
      // ReportStartEndTimeTextView.
      ReportStartEndTimeTextView startEndTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startEndTimeView == null) {
        break missingId;
      }

      id = R.id.VR;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.XR;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.YR;
      AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.ZR;
      AppCompatTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.hS;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.oS;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tV;
      AppCompatTextView fuelUsedText = ViewBindings.findChildViewById(rootView, id);
      if (fuelUsedText == null) {
        break missingId;
      }

      id = R.id.xW;
      AppCompatTextView fuelAverageText = ViewBindings.findChildViewById(rootView, id);
      if (fuelAverageText == null) {
        break missingId;
      }

      id = R.id.zW;
      AppCompatTextView fuelLevelText = ViewBindings.findChildViewById(rootView, id);
      if (fuelLevelText == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.yY;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView idleText = ViewBindings.findChildViewById(rootView, id);
      if (idleText == null) {
        break missingId;
      }

      id = R.id.wZ;
      AppCompatTextView stopText = ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.AZ;
      AppCompatTextView odometerText = ViewBindings.findChildViewById(rootView, id);
      if (odometerText == null) {
        break missingId;
      }

      id = R.id.b10;
      AppCompatTextView engineText = ViewBindings.findChildViewById(rootView, id);
      if (engineText == null) {
        break missingId;
      }

      id = R.id.e10;
      AppCompatTextView refuelText = ViewBindings.findChildViewById(rootView, id);
      if (refuelText == null) {
        break missingId;
      }

      // No lookup here is optional: a layout lacking any of these text views, even one left blank
      // at runtime, makes bind throw.
      id = R.id.a30;
      AppCompatTextView tankText = ViewBindings.findChildViewById(rootView, id);
      if (tankText == null) {
        break missingId;
      }

      id = R.id.l30;
      AppCompatTextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.m30;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.z60;
      AppCompatTextView avgText = ViewBindings.findChildViewById(rootView, id);
      if (avgText == null) {
        break missingId;
      }

      id = R.id.ma0;
      AppCompatTextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.oa0;
      AppCompatTextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.Qc0;
      AppCompatTextView startFuelText = ViewBindings.findChildViewById(rootView, id);
      if (startFuelText == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView endFuelText = ViewBindings.findChildViewById(rootView, id);
      if (endFuelText == null) {
        break missingId;
      }

      id = R.id.jo0;
      AppCompatTextView drainText = ViewBindings.findChildViewById(rootView, id);
      if (drainText == null) {
        break missingId;
      }

      id = R.id.Co0;
      AppCompatTextView fillText = ViewBindings.findChildViewById(rootView, id);
      if (fillText == null) {
        break missingId;
      }

      id = R.id.Fo0;
      AppCompatTextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // The dividers are required too, so a layout without a purely visual divider still fails the
      // whole bind.
      id = R.id.Dt0;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.Ft0;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups succeeded, so a root of another type
      // fails with ClassCastException only once every child was found.
      return new LayJobFuelSummaryDetailCardBinding((ConstraintLayout) rootView, cardView,
          dividerTop, imageViewStart, imageViewEnd, contentLayout, summaryLayout, startEndTimeView,
          titleText, dateText, startText, endText, durationText, distanceText, fuelUsedText,
          fuelAverageText, fuelLevelText, locationText, speedText, idleText, stopText, odometerText,
          engineText, refuelText, tankText, costText, totalText, avgText, maxText, minText,
          startFuelText, endFuelText, drainText, fillText, remarkText, dividerBottom, dividerEnd);
    }
    // Reached only through a break, so id still holds the failed lookup. getResourceName turns it
    // into its package:type/name form for the message, and throws Resources.NotFoundException if
    // the id has no name in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind promise a non-null result; nothing in
    // this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
