/*
 * Exposes a passenger layout with four guidelines and twenty-one seat icons, each found beneath
 * the root and held in a typed final field. There is no inflate method: callers pass an existing
 * tree to bind. bind resolves the four guidelines and then seatIcon1 to seatIcon21 in order, and
 * only after that builds the object. When any lookup fails it throws instead of returning a
 * partial binding, naming the first view it could not find. The fields never change after
 * construction.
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

public final class LayPassengerWidgetTwentySeatBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines need IDs in the layout because bind requires them; removing the ID from any of
   * the four makes every bind throw.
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
   * There are twenty-one seat fields, seatIcon1 to seatIcon21, each tied to one ID in bind. Adding
   * or removing a seat means changing the field, the constructor parameter, the assignment and the
   * lookup together, in matching order.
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

  @NonNull
  public final AppCompatImageView seatIcon11;

  @NonNull
  public final AppCompatImageView seatIcon12;

  @NonNull
  public final AppCompatImageView seatIcon13;

  @NonNull
  public final AppCompatImageView seatIcon14;

  @NonNull
  public final AppCompatImageView seatIcon15;

  @NonNull
  public final AppCompatImageView seatIcon16;

  @NonNull
  public final AppCompatImageView seatIcon17;

  @NonNull
  public final AppCompatImageView seatIcon18;

  @NonNull
  public final AppCompatImageView seatIcon19;

  @NonNull
  public final AppCompatImageView seatIcon20;

  @NonNull
  public final AppCompatImageView seatIcon21;

  /**
   * Private, so a binding can only come out of bind, where all twenty-five child references are
   * checked non-null first.
   */
  private LayPassengerWidgetTwentySeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull Guideline thirdGuideline, @NonNull Guideline fourthGuideline,
      @NonNull AppCompatImageView seatIcon1, @NonNull AppCompatImageView seatIcon2,
      @NonNull AppCompatImageView seatIcon3, @NonNull AppCompatImageView seatIcon4,
      @NonNull AppCompatImageView seatIcon5, @NonNull AppCompatImageView seatIcon6,
      @NonNull AppCompatImageView seatIcon7, @NonNull AppCompatImageView seatIcon8,
      @NonNull AppCompatImageView seatIcon9, @NonNull AppCompatImageView seatIcon10,
      @NonNull AppCompatImageView seatIcon11, @NonNull AppCompatImageView seatIcon12,
      @NonNull AppCompatImageView seatIcon13, @NonNull AppCompatImageView seatIcon14,
      @NonNull AppCompatImageView seatIcon15, @NonNull AppCompatImageView seatIcon16,
      @NonNull AppCompatImageView seatIcon17, @NonNull AppCompatImageView seatIcon18,
      @NonNull AppCompatImageView seatIcon19, @NonNull AppCompatImageView seatIcon20,
      @NonNull AppCompatImageView seatIcon21) {
    // The constructor only assigns and does no checking of its own; it relies on bind for that.
    this.rootView = rootView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.fourthGuideline = fourthGuideline;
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
    this.seatIcon11 = seatIcon11;
    this.seatIcon12 = seatIcon12;
    this.seatIcon13 = seatIcon13;
    this.seatIcon14 = seatIcon14;
    this.seatIcon15 = seatIcon15;
    this.seatIcon16 = seatIcon16;
    this.seatIcon17 = seatIcon17;
    this.seatIcon18 = seatIcon18;
    this.seatIcon19 = seatIcon19;
    this.seatIcon20 = seatIcon20;
    this.seatIcon21 = seatIcon21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPassengerWidgetTwentySeatBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it identifies the missing view for the
    // message.
    int id;
    // The labelled block gives every lookup a single shared exit: a null result breaks to the
    // throw after the block, and only a full run reaches the return.
    missingId: {
      // These four guideline IDs are the same ones the ten-seat binding looks up. Because each
      // bind searches only its own root, the shared IDs do not collide.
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

      // seatIcon1 and seatIcon2 use the same IDs as the first two seats of the ten-seat binding.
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

      // seatIcon3 to seatIcon11 use IDs that the ten-seat binding does not look up.
      id = R.id.UO;
      AppCompatImageView seatIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon3 == null) {
        break missingId;
      }

      id = R.id.VO;
      AppCompatImageView seatIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon4 == null) {
        break missingId;
      }

      id = R.id.WO;
      AppCompatImageView seatIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon5 == null) {
        break missingId;
      }

      id = R.id.XO;
      AppCompatImageView seatIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon6 == null) {
        break missingId;
      }

      id = R.id.YO;
      AppCompatImageView seatIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon7 == null) {
        break missingId;
      }

      id = R.id.ZO;
      AppCompatImageView seatIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon8 == null) {
        break missingId;
      }

      id = R.id.aP;
      AppCompatImageView seatIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon9 == null) {
        break missingId;
      }

      id = R.id.bP;
      AppCompatImageView seatIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon10 == null) {
        break missingId;
      }

      id = R.id.cP;
      AppCompatImageView seatIcon11 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon11 == null) {
        break missingId;
      }

      // The ten-seat binding uses this ID for its third seat, so the same ID denotes seat 12 here
      // and seat 3 there.
      id = R.id.dP;
      AppCompatImageView seatIcon12 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon12 == null) {
        break missingId;
      }

      // The IDs of seatIcon13 and seatIcon14 appear only in this binding.
      id = R.id.eP;
      AppCompatImageView seatIcon13 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon13 == null) {
        break missingId;
      }

      id = R.id.fP;
      AppCompatImageView seatIcon14 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon14 == null) {
        break missingId;
      }

      // From here through seatIcon21, the IDs match the ten-seat binding's seatIcon4 to
      // seatIcon10, shifted by eleven seat numbers; for example, seat 15 here and seat 4 there
      // share an ID.
      id = R.id.gP;
      AppCompatImageView seatIcon15 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon15 == null) {
        break missingId;
      }

      id = R.id.hP;
      AppCompatImageView seatIcon16 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon16 == null) {
        break missingId;
      }

      id = R.id.iP;
      AppCompatImageView seatIcon17 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon17 == null) {
        break missingId;
      }

      id = R.id.jP;
      AppCompatImageView seatIcon18 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon18 == null) {
        break missingId;
      }

      id = R.id.kP;
      AppCompatImageView seatIcon19 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon19 == null) {
        break missingId;
      }

      id = R.id.lP;
      AppCompatImageView seatIcon20 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon20 == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, control falls through to the return; if it fails,
      // id still holds this ID for the message.
      id = R.id.mP;
      AppCompatImageView seatIcon21 = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon21 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // twenty-five lookups succeed. The arguments must follow the constructor's parameter order:
      // every seat parameter has the same type, so a swap would compile silently.
      return new LayPassengerWidgetTwentySeatBinding((ConstraintLayout) rootView, firstGuideline,
          secondGuideline, thirdGuideline, fourthGuideline, seatIcon1, seatIcon2, seatIcon3,
          seatIcon4, seatIcon5, seatIcon6, seatIcon7, seatIcon8, seatIcon9, seatIcon10, seatIcon11,
          seatIcon12, seatIcon13, seatIcon14, seatIcon15, seatIcon16, seatIcon17, seatIcon18,
          seatIcon19, seatIcon20, seatIcon21);
    }
    // getResourceName builds the package:type/name text; an ID absent from these resources makes
    // it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException whose message carries the resource name of the
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
