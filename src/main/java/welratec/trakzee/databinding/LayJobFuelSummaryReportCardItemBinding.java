/*
 * Bundles typed references to the views of one report card layout, so callers fill in text without
 * lookups of their own. inflate inflates that layout with parent used only for layout params, adds
 * it to parent when asked, then hands it to bind; bind may also be called on a view obtained
 * elsewhere. bind finds each child by resource id in a fixed order and throws with the first
 * missing id's resource name. Otherwise it passes all views to the private constructor, which only
 * stores them. Compared with LayJobFuelSummaryDetailCardBinding, it has one image view, an added
 * noteText and no custom time widget.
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

/**
 * A built instance always holds all thirty-five views, since bind constructs it only after finding
 * each one; none of the fields is ever reassigned.
 */
public final class LayJobFuelSummaryReportCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerTop;

  /**
   * The single image view is looked up under Ke, the same id constant the detail card binding uses
   * for imageViewStart.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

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

  /**
   * noteText is the one text field present here and not in the detail card binding, so code
   * written against both classes cannot use it.
   */
  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerEnd;

  /**
   * Stores its arguments one to one in declaration order with no checks, relying on bind to have
   * rejected nulls. Adding a view means changing the field, this parameter list and the call in
   * bind together.
   */
  private LayJobFuelSummaryReportCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull View dividerTop, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout summaryLayout,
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
      @NonNull AppCompatTextView remarkText, @NonNull AppCompatTextView noteText,
      @NonNull View dividerBottom, @NonNull View dividerEnd) {
    this.root = rootView;
    this.cardView = cardView;
    this.dividerTop = dividerTop;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.summaryLayout = summaryLayout;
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
    this.noteText = noteText;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
  }

  /**
   * Gives back the view that bind was given, already typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayJobFuelSummaryReportCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses a different layout resource from the detail card. parent is passed only so the inflater
    // can produce matching layout params, and the view stays unattached at this point.
    View root = inflater.inflate(R.layout.l9, parent, false);
    // With attachToParent true, parent must be given, since the view is added to it here; the
    // binding returned still wraps the child, not the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fields are filled by id, not by name. hS goes into startText here, while
   * LayJobFuelSummaryDetailCardBinding puts the view with hS into durationText, so what a field
   * shows comes from the layout and this method, not from its name.
   */
  @NonNull
  public static LayJobFuelSummaryReportCardItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still held in "id".
    int id;
    // Leaving the block by break skips the constructor call, so no partly filled binding can
    // exist; control lands on the throw with id unchanged since the failing lookup.
    missingId: {
      // This first id differs from the one the detail card binding checks first, so this bind
      // fails on a tree that lacks I5 even if it has A6.
      id = R.id.I5;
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
      // Cast to AppCompatImageView on assignment; a view of another class with this id throws
      // ClassCastException, which bypasses the missing-id message.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nn;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.zo;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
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

      id = R.id.hS;
      AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.nS;
      AppCompatTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.oS;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.WV;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.aW;
      AppCompatTextView fuelUsedText = ViewBindings.findChildViewById(rootView, id);
      if (fuelUsedText == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView fuelAverageText = ViewBindings.findChildViewById(rootView, id);
      if (fuelAverageText == null) {
        break missingId;
      }

      id = R.id.b10;
      AppCompatTextView fuelLevelText = ViewBindings.findChildViewById(rootView, id);
      if (fuelLevelText == null) {
        break missingId;
      }

      id = R.id.e10;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.T10;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.V10;
      AppCompatTextView idleText = ViewBindings.findChildViewById(rootView, id);
      if (idleText == null) {
        break missingId;
      }

      id = R.id.a30;
      AppCompatTextView stopText = ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.l30;
      AppCompatTextView odometerText = ViewBindings.findChildViewById(rootView, id);
      if (odometerText == null) {
        break missingId;
      }

      id = R.id.m30;
      AppCompatTextView engineText = ViewBindings.findChildViewById(rootView, id);
      if (engineText == null) {
        break missingId;
      }

      id = R.id.t60;
      AppCompatTextView refuelText = ViewBindings.findChildViewById(rootView, id);
      if (refuelText == null) {
        break missingId;
      }

      id = R.id.y60;
      AppCompatTextView tankText = ViewBindings.findChildViewById(rootView, id);
      if (tankText == null) {
        break missingId;
      }

      id = R.id.z60;
      AppCompatTextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.G60;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Each lookup starts again from rootView, not from contentLayout or summaryLayout found
      // above, so a text view may sit anywhere under the root.
      id = R.id.zd0;
      AppCompatTextView avgText = ViewBindings.findChildViewById(rootView, id);
      if (avgText == null) {
        break missingId;
      }

      id = R.id.Ck0;
      AppCompatTextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.Ek0;
      AppCompatTextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.Jk0;
      AppCompatTextView startFuelText = ViewBindings.findChildViewById(rootView, id);
      if (startFuelText == null) {
        break missingId;
      }

      id = R.id.Kk0;
      AppCompatTextView endFuelText = ViewBindings.findChildViewById(rootView, id);
      if (endFuelText == null) {
        break missingId;
      }

      id = R.id.lp0;
      AppCompatTextView drainText = ViewBindings.findChildViewById(rootView, id);
      if (drainText == null) {
        break missingId;
      }

      id = R.id.mp0;
      AppCompatTextView fillText = ViewBindings.findChildViewById(rootView, id);
      if (fillText == null) {
        break missingId;
      }

      id = R.id.np0;
      AppCompatTextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // noteText is checked after remarkText and before the dividers, so a layout lacking both the
      // note and a divider reports the note id.
      id = R.id.op0;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // dividerEnd is the last required view; once it is found, the constructor call below is
      // always reached.
      id = R.id.Ks0;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      // The root is cast without a prior check; this cast, not the lookups, decides whether a root
      // that is not a ConstraintLayout is rejected.
      return new LayJobFuelSummaryReportCardItemBinding((ConstraintLayout) rootView, cardView,
          dividerTop, imageView, contentLayout, summaryLayout, titleText, dateText, startText,
          endText, durationText, distanceText, fuelUsedText, fuelAverageText, fuelLevelText,
          locationText, speedText, idleText, stopText, odometerText, engineText, refuelText,
          tankText, costText, totalText, avgText, maxText, minText, startFuelText, endFuelText,
          drainText, fillText, remarkText, noteText, dividerBottom, dividerEnd);
    }
    // Only a break reaches here, so id is the one whose lookup returned null, and its resource
    // name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind get this exception as is; nothing here retries or falls back to
    // another layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
