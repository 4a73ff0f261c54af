/*
 * Collects the four guidelines and twenty-one seat images of a larger passenger-seat widget layout
 * into final fields, so callers reach each seat without doing their own id lookups. bind walks
 * twenty-five child ids in a fixed order, and the first absent one ends the walk with a
 * NullPointerException naming that id. The root is cast to ConstraintLayout and the private
 * constructor is called only after every lookup has returned a view, so no field of a returned
 * binding is null.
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

public final class IcWidgetPassengerTwentySeatBinding implements ViewBinding {
  /**
   * The view bind received, kept so getRoot can hand it back; it is the same object the guidelines
   * and seats were searched under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline ids dd, ed, gd and hd are the same ones the ten-seat binding resolves, and bind
   * checks them before any seat here too.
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
   * Declaration order is textual (1, 10, 11 ... 19, 2, 20, 21, 3 ...), but the constructor and
   * bind both run from 1 to 21 in numeric order. A new seat has to be added to the field list, the
   * constructor parameters, the assignments and the final constructor call in bind together.
   */
  @NonNull
  public final AppCompatImageView seatImage1;

  @NonNull
  public final AppCompatImageView seatImage10;

  @NonNull
  public final AppCompatImageView seatImage11;

  @NonNull
  public final AppCompatImageView seatImage12;

  @NonNull
  public final AppCompatImageView seatImage13;

  @NonNull
  public final AppCompatImageView seatImage14;

  @NonNull
  public final AppCompatImageView seatImage15;

  @NonNull
  public final AppCompatImageView seatImage16;

  @NonNull
  public final AppCompatImageView seatImage17;

  @NonNull
  public final AppCompatImageView seatImage18;

  @NonNull
  public final AppCompatImageView seatImage19;

  @NonNull
  public final AppCompatImageView seatImage2;

  @NonNull
  public final AppCompatImageView seatImage20;

  @NonNull
  public final AppCompatImageView seatImage21;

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

  /**
   * Arguments are positional and all seats share one type, so swapping two seat arguments in the
   * call from bind would still compile but would tie each field to the wrong view.
   */
  private IcWidgetPassengerTwentySeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull Guideline thirdGuideline, @NonNull Guideline fourthGuideline,
      @NonNull AppCompatImageView seatImage1, @NonNull AppCompatImageView seatImage2,
      @NonNull AppCompatImageView seatImage3, @NonNull AppCompatImageView seatImage4,
      @NonNull AppCompatImageView seatImage5, @NonNull AppCompatImageView seatImage6,
      @NonNull AppCompatImageView seatImage7, @NonNull AppCompatImageView seatImage8,
      @NonNull AppCompatImageView seatImage9, @NonNull AppCompatImageView seatImage10,
      @NonNull AppCompatImageView seatImage11, @NonNull AppCompatImageView seatImage12,
      @NonNull AppCompatImageView seatImage13, @NonNull AppCompatImageView seatImage14,
      @NonNull AppCompatImageView seatImage15, @NonNull AppCompatImageView seatImage16,
      @NonNull AppCompatImageView seatImage17, @NonNull AppCompatImageView seatImage18,
      @NonNull AppCompatImageView seatImage19, @NonNull AppCompatImageView seatImage20,
      @NonNull AppCompatImageView seatImage21) {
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
    this.seatImage11 = seatImage11;
    this.seatImage12 = seatImage12;
    this.seatImage13 = seatImage13;
    this.seatImage14 = seatImage14;
    this.seatImage15 = seatImage15;
    this.seatImage16 = seatImage16;
    this.seatImage17 = seatImage17;
    this.seatImage18 = seatImage18;
    this.seatImage19 = seatImage19;
    this.seatImage20 = seatImage20;
    this.seatImage21 = seatImage21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcWidgetPassengerTwentySeatBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so after a break the variable names the view that was just not
    // found. The label and the string variable below share a name but are separate identifiers.
    missingId: {
      id = R.id.dd;
      // A view that is present but of another class throws ClassCastException on this assignment
      // instead of taking the missing-id path.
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

      // Seat ids are Lr0 and Mr0, then Nr0 through Yr0 for seats 3 to 14, then cs0, ds0, hs0, is0,
      // js0, ks0 and ls0 for seats 15 to 21. Wr0 is seat 12 here but seat 3 in the ten-seat
      // binding, so a shared id does not mean a shared seat number.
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

      id = R.id.Nr0;
      AppCompatImageView seatImage3 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage3 == null) {
        break missingId;
      }

      id = R.id.Or0;
      AppCompatImageView seatImage4 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage4 == null) {
        break missingId;
      }

      id = R.id.Pr0;
      AppCompatImageView seatImage5 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage5 == null) {
        break missingId;
      }

      id = R.id.Qr0;
      AppCompatImageView seatImage6 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage6 == null) {
        break missingId;
      }

      id = R.id.Rr0;
      AppCompatImageView seatImage7 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage7 == null) {
        break missingId;
      }

      id = R.id.Sr0;
      AppCompatImageView seatImage8 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage8 == null) {
        break missingId;
      }

      id = R.id.Tr0;
      AppCompatImageView seatImage9 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage9 == null) {
        break missingId;
      }

      id = R.id.Ur0;
      AppCompatImageView seatImage10 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage10 == null) {
        break missingId;
      }

      id = R.id.Vr0;
      AppCompatImageView seatImage11 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage11 == null) {
        break missingId;
      }

      id = R.id.Wr0;
      AppCompatImageView seatImage12 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage12 == null) {
        break missingId;
      }

      id = R.id.Xr0;
      AppCompatImageView seatImage13 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage13 == null) {
        break missingId;
      }

      id = R.id.Yr0;
      AppCompatImageView seatImage14 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage14 == null) {
        break missingId;
      }

      id = R.id.cs0;
      AppCompatImageView seatImage15 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage15 == null) {
        break missingId;
      }

      id = R.id.ds0;
      AppCompatImageView seatImage16 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage16 == null) {
        break missingId;
      }

      id = R.id.hs0;
      AppCompatImageView seatImage17 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage17 == null) {
        break missingId;
      }

      id = R.id.is0;
      AppCompatImageView seatImage18 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage18 == null) {
        break missingId;
      }

      id = R.id.js0;
      AppCompatImageView seatImage19 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage19 == null) {
        break missingId;
      }

      id = R.id.ks0;
      AppCompatImageView seatImage20 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage20 == null) {
        break missingId;
      }

      id = R.id.ls0;
      AppCompatImageView seatImage21 = ViewBindings.findChildViewById(rootView, id);
      if (seatImage21 == null) {
        break missingId;
      }

      // Reached only once all twenty-five children resolve. The ConstraintLayout cast is the last
      // check, so a root of the wrong type is reported as ClassCastException even when every child
      // exists.
      return new IcWidgetPassengerTwentySeatBinding((ConstraintLayout) rootView, firstGuideline,
          secondGuideline, thirdGuideline, fourthGuideline, seatImage1, seatImage2, seatImage3,
          seatImage4, seatImage5, seatImage6, seatImage7, seatImage8, seatImage9, seatImage10,
          seatImage11, seatImage12, seatImage13, seatImage14, seatImage15, seatImage16, seatImage17,
          seatImage18, seatImage19, seatImage20, seatImage21);
    }
    // Converts the id left by the failed lookup into its full resource name for the message;
    // Resources is consulted only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
