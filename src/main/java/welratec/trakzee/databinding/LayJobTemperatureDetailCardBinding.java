/*
 * Gives typed, final references to the 30 child views of layout R.layout.u9, all beneath a
 * ConstraintLayout root: a CardView, three AppCompatImageView fields, one nested ConstraintLayout,
 * 21 AppCompatTextView fields numbered cardText1 to cardText21, and four plain View fields.
 * inflate creates the tree and passes it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind fetches each child by ID in field order and calls the private constructor only
 * after the last one is found. A caller therefore receives either a complete binding or an
 * exception naming the first absent ID. Only the three-argument inflate exists, so the caller
 * always decides the parent and whether to attach.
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
 * ViewBinding requires getRoot, which here hands back the ConstraintLayout root.
 */
public final class LayJobTemperatureDetailCardBinding implements ViewBinding {
  /**
   * Private; it is the exact view bind was given, cast to ConstraintLayout, and is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * imageOne, imageTwo and imageThree are three separate AppCompatImageView children, each located
   * by its own ID in bind.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * A ConstraintLayout child found by its own ID; it is distinct from rootView, since the lookups
   * search only below the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * cardText1 to cardText21 are numbered in the order bind looks them up, with one distinct ID
   * each.
   */
  @NonNull
  public final AppCompatTextView cardText1;

  @NonNull
  public final AppCompatTextView cardText2;

  @NonNull
  public final AppCompatTextView cardText3;

  @NonNull
  public final AppCompatTextView cardText4;

  @NonNull
  public final AppCompatTextView cardText5;

  @NonNull
  public final AppCompatTextView cardText6;

  @NonNull
  public final AppCompatTextView cardText7;

  @NonNull
  public final AppCompatTextView cardText8;

  @NonNull
  public final AppCompatTextView cardText9;

  @NonNull
  public final AppCompatTextView cardText10;

  @NonNull
  public final AppCompatTextView cardText11;

  @NonNull
  public final AppCompatTextView cardText12;

  @NonNull
  public final AppCompatTextView cardText13;

  @NonNull
  public final AppCompatTextView cardText14;

  @NonNull
  public final AppCompatTextView cardText15;

  @NonNull
  public final AppCompatTextView cardText16;

  @NonNull
  public final AppCompatTextView cardText17;

  @NonNull
  public final AppCompatTextView cardText18;

  @NonNull
  public final AppCompatTextView cardText19;

  @NonNull
  public final AppCompatTextView cardText20;

  @NonNull
  public final AppCompatTextView cardText21;

  /**
   * The four divider fields are plain View, so a child of any view class with the matching ID
   * passes the lookup.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Called only from bind once all 30 references have been checked for null, so it assigns them
   * without checks.
   */
  private LayJobTemperatureDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView cardText1,
      @NonNull AppCompatTextView cardText2, @NonNull AppCompatTextView cardText3,
      @NonNull AppCompatTextView cardText4, @NonNull AppCompatTextView cardText5,
      @NonNull AppCompatTextView cardText6, @NonNull AppCompatTextView cardText7,
      @NonNull AppCompatTextView cardText8, @NonNull AppCompatTextView cardText9,
      @NonNull AppCompatTextView cardText10, @NonNull AppCompatTextView cardText11,
      @NonNull AppCompatTextView cardText12, @NonNull AppCompatTextView cardText13,
      @NonNull AppCompatTextView cardText14, @NonNull AppCompatTextView cardText15,
      @NonNull AppCompatTextView cardText16, @NonNull AppCompatTextView cardText17,
      @NonNull AppCompatTextView cardText18, @NonNull AppCompatTextView cardText19,
      @NonNull AppCompatTextView cardText20, @NonNull AppCompatTextView cardText21,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.contentLayout = contentLayout;
    this.cardText1 = cardText1;
    this.cardText2 = cardText2;
    this.cardText3 = cardText3;
    this.cardText4 = cardText4;
    this.cardText5 = cardText5;
    this.cardText6 = cardText6;
    this.cardText7 = cardText7;
    this.cardText8 = cardText8;
    this.cardText9 = cardText9;
    this.cardText10 = cardText10;
    this.cardText11 = cardText11;
    this.cardText12 = cardText12;
    this.cardText13 = cardText13;
    this.cardText14 = cardText14;
    this.cardText15 = cardText15;
    this.cardText16 = cardText16;
    this.cardText17 = cardText17;
    this.cardText18 = cardText18;
    this.cardText19 = cardText19;
    this.cardText20 = cardText20;
    this.cardText21 = cardText21;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobTemperatureDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even when not attaching so the root's layout_ attributes
    // become layout parameters fitting that parent. The attach is done by hand so that bind gets
    // the layout's own root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.u9, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so a
    // parent is required whenever the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the unattached path end in the same bind call, so the same lookups and
    // failures apply to each.
    return bind(root);
  }

  @NonNull
  public static LayJobTemperatureDetailCardBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just tried.
    // For example, if every view through cardText15 is found but cardText16 is not, id holds
    // R.id.Mh0 when control reaches the message, and cardText17 onward are never searched for.
    missingId: {
      id = R.id.U5;
      // findChildViewById returns an unchecked generic value. A child that has this ID but is not
      // a CardView fails with ClassCastException at this assignment rather than with the
      // missing-view message, and the same applies to each typed lookup below.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.xf;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.Cg;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.hk;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.AS;
      AppCompatTextView cardText1 = ViewBindings.findChildViewById(rootView, id);
      if (cardText1 == null) {
        break missingId;
      }

      id = R.id.BS;
      AppCompatTextView cardText2 = ViewBindings.findChildViewById(rootView, id);
      if (cardText2 == null) {
        break missingId;
      }

      id = R.id.wV;
      AppCompatTextView cardText3 = ViewBindings.findChildViewById(rootView, id);
      if (cardText3 == null) {
        break missingId;
      }

      id = R.id.pY;
      AppCompatTextView cardText4 = ViewBindings.findChildViewById(rootView, id);
      if (cardText4 == null) {
        break missingId;
      }

      id = R.id.c10;
      AppCompatTextView cardText5 = ViewBindings.findChildViewById(rootView, id);
      if (cardText5 == null) {
        break missingId;
      }

      id = R.id.d10;
      AppCompatTextView cardText6 = ViewBindings.findChildViewById(rootView, id);
      if (cardText6 == null) {
        break missingId;
      }

      id = R.id.g10;
      AppCompatTextView cardText7 = ViewBindings.findChildViewById(rootView, id);
      if (cardText7 == null) {
        break missingId;
      }

      id = R.id.n10;
      AppCompatTextView cardText8 = ViewBindings.findChildViewById(rootView, id);
      if (cardText8 == null) {
        break missingId;
      }

      id = R.id.l80;
      AppCompatTextView cardText9 = ViewBindings.findChildViewById(rootView, id);
      if (cardText9 == null) {
        break missingId;
      }

      id = R.id.m80;
      AppCompatTextView cardText10 = ViewBindings.findChildViewById(rootView, id);
      if (cardText10 == null) {
        break missingId;
      }

      id = R.id.n80;
      AppCompatTextView cardText11 = ViewBindings.findChildViewById(rootView, id);
      if (cardText11 == null) {
        break missingId;
      }

      id = R.id.p80;
      AppCompatTextView cardText12 = ViewBindings.findChildViewById(rootView, id);
      if (cardText12 == null) {
        break missingId;
      }

      id = R.id.q80;
      AppCompatTextView cardText13 = ViewBindings.findChildViewById(rootView, id);
      if (cardText13 == null) {
        break missingId;
      }

      id = R.id.r80;
      AppCompatTextView cardText14 = ViewBindings.findChildViewById(rootView, id);
      if (cardText14 == null) {
        break missingId;
      }

      id = R.id.s80;
      AppCompatTextView cardText15 = ViewBindings.findChildViewById(rootView, id);
      if (cardText15 == null) {
        break missingId;
      }

      id = R.id.Mh0;
      AppCompatTextView cardText16 = ViewBindings.findChildViewById(rootView, id);
      if (cardText16 == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView cardText17 = ViewBindings.findChildViewById(rootView, id);
      if (cardText17 == null) {
        break missingId;
      }

      id = R.id.Yi0;
      AppCompatTextView cardText18 = ViewBindings.findChildViewById(rootView, id);
      if (cardText18 == null) {
        break missingId;
      }

      id = R.id.Zi0;
      AppCompatTextView cardText19 = ViewBindings.findChildViewById(rootView, id);
      if (cardText19 == null) {
        break missingId;
      }

      id = R.id.aj0;
      AppCompatTextView cardText20 = ViewBindings.findChildViewById(rootView, id);
      if (cardText20 == null) {
        break missingId;
      }

      id = R.id.bj0;
      AppCompatTextView cardText21 = ViewBindings.findChildViewById(rootView, id);
      if (cardText21 == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.Dt0;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.Ft0;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor, and if it fails, id
      // is R.id.Gt0 and the message names that entry.
      id = R.id.Gt0;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeed; the cast requires rootView to be a
      // ConstraintLayout and otherwise throws ClassCastException, so no partly filled binding is
      // returned.
      return new LayJobTemperatureDetailCardBinding((ConstraintLayout) rootView, cardView, imageOne,
          imageTwo, imageThree, contentLayout, cardText1, cardText2, cardText3, cardText4,
          cardText5, cardText6, cardText7, cardText8, cardText9, cardText10, cardText11, cardText12,
          cardText13, cardText14, cardText15, cardText16, cardText17, cardText18, cardText19,
          cardText20, cardText21, dividerOne, dividerTwo, dividerThree, dividerFour);
    }
    // Reached only through a break; getResourceName converts the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that every public field of a binding returned
    // by bind is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
