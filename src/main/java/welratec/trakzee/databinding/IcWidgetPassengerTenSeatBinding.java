/*
 * Holds typed references to the four guidelines and ten seat images of a passenger-seat widget,
 * taken from a view tree that already exists. The static bind method looks up each child by id in
 * a fixed order. It stops at the first one it cannot find and throws a NullPointerException naming
 * that id. Only when all fourteen lookups succeed is the root cast to ConstraintLayout and passed
 * with them to the private constructor, so a returned binding has no null field.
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

public final class IcWidgetPassengerTenSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These four guideline ids are the same ones the twenty-seat binding resolves, and bind checks
   * them before any seat.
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
   * Fields appear in text order (1, 10, 2, ...), while the constructor and bind use numeric order;
   * assignment is by name, so the declaration order has no effect.
   */
  @NonNull
  public final AppCompatImageView seatImage1;

  @NonNull
  public final AppCompatImageView seatImage10;

  @NonNull
  public final AppCompatImageView seatImage2;

  @NonNull
  public final AppCompatImageView seatImage3;

  @NonNull
  public final AppCompatImageView seatImage4;

  @NonNull
  public final AppCompatImageView seatImage5;

  @NonNull
  public final AppCompatImageView seatImage6;

  @NonNull
  public final AppCompatImageView seatImage7;

  @NonNull
  public final AppCompatImageView seatImage8;

  @NonNull
  public final AppCompatImageView seatImage9;

  private IcWidgetPassengerTenSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull Guideline thirdGuideline, @NonNull Guideline fourthGuideline,
      @NonNull AppCompatImageView seatImage1, @NonNull AppCompatImageView seatImage2,
      @NonNull AppCompatImageView seatImage3, @NonNull AppCompatImageView seatImage4,
      @NonNull AppCompatImageView seatImage5, @NonNull AppCompatImageView seatImage6,
      @NonNull AppCompatImageView seatImage7, @NonNull AppCompatImageView seatImage8,
      @NonNull AppCompatImageView seatImage9, @NonNull AppCompatImageView seatImage10) {
    this.rootView = rootView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.fourthGuideline = fourthGuideline;
    this.seatImage1 = seatImage1;
    this.seatImage2 = seatImage2;
    this.seatImage3 = seatImage3;
    this.seatImage4 = seatImage4;
    this.seatImage5 = seatImage5;
    this.seatImage6 = seatImage6;
    this.seatImage7 = seatImage7;
    this.seatImage8 = seatImage8;
    this.seatImage9 = seatImage9;
    this.seatImage10 = seatImage10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When several children are absent, the exception names the first one in this order: if dd and
   * ed resolve but gd does not, the message carries gd's name and no seat id is searched.
   */
  @NonNull
  public static IcWidgetPassengerTenSeatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the id that came
    // back null.
    missingId: {
      id = R.id.dd;
      // findChildViewById returns null when no descendant carries the id; a view that has the id
      // but another class throws ClassCastException at this assignment instead.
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

      // Seats 1 and 2 use the same ids as seats 1 and 2 of the twenty-seat binding, but seat 3
      // uses Wr0 (seat 12 there), and seats 4 to 10 use the ids of its seats 15 to 21.
      id = R.id.Lr0;
      AppCompatImageView seatImage1 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage1 == null) {
        break missingId;
      }

      id = R.id.Mr0;
      AppCompatImageView seatImage2 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage2 == null) {
        break missingId;
      }

      id = R.id.Wr0;
      AppCompatImageView seatImage3 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage3 == null) {
        break missingId;
      }

      id = R.id.cs0;
      AppCompatImageView seatImage4 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage4 == null) {
        break missingId;
      }

      id = R.id.ds0;
      AppCompatImageView seatImage5 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage5 == null) {
        break missingId;
      }

      id = R.id.hs0;
      AppCompatImageView seatImage6 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage6 == null) {
        break missingId;
      }

      id = R.id.is0;
      AppCompatImageView seatImage7 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage7 == null) {
        break missingId;
      }

      id = R.id.js0;
      AppCompatImageView seatImage8 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage8 == null) {
        break missingId;
      }

      id = R.id.ks0;
      AppCompatImageView seatImage9 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage9 == null) {
        break missingId;
      }

      id = R.id.ls0;
      AppCompatImageView seatImage10 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage10 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, so a root of another type throws
      // ClassCastException even when every child exists.
      return new IcWidgetPassengerTenSeatBinding((ConstraintLayout) rootView, firstGuideline,
          secondGuideline, thirdGuideline, fourthGuideline, seatImage1, seatImage2, seatImage3,
          seatImage4, seatImage5, seatImage6, seatImage7, seatImage8, seatImage9, seatImage10);
    }
    // getResourceName turns the numeric id into its full resource name for the message; Resources
    // is read only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
