/*
 * Exposes a ten-seat passenger layout as typed final fields: four guidelines, an inner seat
 * container and ten seat icons. Only bind is offered, so callers inflate the layout elsewhere and
 * pass its root here. bind looks up all fifteen children in field order and constructs the object
 * only when every one is found. Otherwise it throws, naming the first missing view.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayPassengerWidgetTenSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are looked up like the other children, so each of the four must carry its ID in
   * the layout for bind to succeed.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final Guideline fourthGuideline;

  /**
   * Only this layout has an inner seat container; the twenty-seat binding finds its icons directly
   * beneath its root.
   */
  @NonNull
  public final ConstraintLayout seatLayout;

  /**
   * Seat icons are numbered in lookup order, and each is tied to one ID in bind. Several of those
   * IDs are reused by the twenty-seat binding for different seat numbers.
   */
  @NonNull
  public final AppCompatImageView seatIcon1;

  @NonNull
  public final AppCompatImageView seatIcon2;

  @NonNull
  public final AppCompatImageView seatIcon3;

  @NonNull
  public final AppCompatImageView seatIcon4;

  @NonNull
  public final AppCompatImageView seatIcon5;

  @NonNull
  public final AppCompatImageView seatIcon6;

  @NonNull
  public final AppCompatImageView seatIcon7;

  @NonNull
  public final AppCompatImageView seatIcon8;

  @NonNull
  public final AppCompatImageView seatIcon9;

  @NonNull
  public final AppCompatImageView seatIcon10;

  /**
   * Private; it is reached only from bind, after all fifteen child references have been checked
   * non-null.
   */
  private LayPassengerWidgetTenSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull Guideline thirdGuideline, @NonNull Guideline fourthGuideline,
      @NonNull ConstraintLayout seatLayout, @NonNull AppCompatImageView seatIcon1,
      @NonNull AppCompatImageView seatIcon2, @NonNull AppCompatImageView seatIcon3,
      @NonNull AppCompatImageView seatIcon4, @NonNull AppCompatImageView seatIcon5,
      @NonNull AppCompatImageView seatIcon6, @NonNull AppCompatImageView seatIcon7,
      @NonNull AppCompatImageView seatIcon8, @NonNull AppCompatImageView seatIcon9,
      @NonNull AppCompatImageView seatIcon10) {
    this.rootView = rootView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.fourthGuideline = fourthGuideline;
    this.seatLayout = seatLayout;
    this.seatIcon1 = seatIcon1;
    this.seatIcon2 = seatIcon2;
    this.seatIcon3 = seatIcon3;
    this.seatIcon4 = seatIcon4;
    this.seatIcon5 = seatIcon5;
    this.seatIcon6 = seatIcon6;
    this.seatIcon7 = seatIcon7;
    this.seatIcon8 = seatIcon8;
    this.seatIcon9 = seatIcon9;
    this.seatIcon10 = seatIcon10;
  }

  /**
   * Returns the same root view that bind cast, not the inner seat container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPassengerWidgetTenSeatBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the error path can name the missing view.
    int id;
    // Each null result breaks to the throw below, and the return is reached only when all fifteen
    // lookups succeed.
    missingId: {
      id = R.id.dd;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.ed;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.gd;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = R.id.hd;
      Guideline fourthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fourthGuideline == null) {
        break missingId;
      }

      // The icons are also searched for from rootView rather than from this container; the search
      // descends through nested groups, so they are found whether or not they sit inside it.
      id = R.id.Xn;
      ConstraintLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.SO;
      AppCompatImageView seatIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon1 == null) {
        break missingId;
      }

      id = R.id.TO;
      AppCompatImageView seatIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon2 == null) {
        break missingId;
      }

      // From the third seat on, the IDs are those the twenty-seat binding uses for seat 12 and for
      // seats 15 to 21. For example, this ID is seat 3 here but seat 12 there, so an ID does not
      // mean the same seat number in both layouts.
      id = R.id.dP;
      AppCompatImageView seatIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon3 == null) {
        break missingId;
      }

      id = R.id.gP;
      AppCompatImageView seatIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon4 == null) {
        break missingId;
      }

      id = R.id.hP;
      AppCompatImageView seatIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon5 == null) {
        break missingId;
      }

      id = R.id.iP;
      AppCompatImageView seatIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon6 == null) {
        break missingId;
      }

      id = R.id.jP;
      AppCompatImageView seatIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon7 == null) {
        break missingId;
      }

      id = R.id.kP;
      AppCompatImageView seatIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon8 == null) {
        break missingId;
      }

      id = R.id.lP;
      AppCompatImageView seatIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon9 == null) {
        break missingId;
      }

      id = R.id.mP;
      AppCompatImageView seatIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon10 == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new LayPassengerWidgetTenSeatBinding((ConstraintLayout) rootView, firstGuideline,
          secondGuideline, thirdGuideline, fourthGuideline, seatLayout, seatIcon1, seatIcon2,
          seatIcon3, seatIcon4, seatIcon5, seatIcon6, seatIcon7, seatIcon8, seatIcon9, seatIcon10);
    }
    // getResourceName gives the package:type/name form of the failed ID and throws
    // Resources.NotFoundException for an unknown one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
