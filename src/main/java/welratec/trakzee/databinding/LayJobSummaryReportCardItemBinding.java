/*
 * Gives typed, final references to the 27 child views of layout R.layout.t9, all under a
 * ConstraintLayout root: a CardView, an AppCompatImageView, two nested ConstraintLayout
 * containers, 21 AppCompatTextView fields numbered cardText1 to cardText21, and two plain View
 * fields. inflate creates the tree and passes it to bind, and bind can also be applied to a tree
 * built elsewhere. bind resolves the children one by one in field order and constructs the binding
 * only after the last lookup succeeds, so a caller gets either every reference or an exception. No
 * single-argument inflate exists here, so callers always choose a parent and the attach flag.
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
 * ViewBinding requires getRoot; this class returns the ConstraintLayout root from it.
 */
public final class LayJobSummaryReportCardItemBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as the ConstraintLayout that bind
   * cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * contentLayoutOne and contentLayoutTwo are ConstraintLayout children found by their own IDs,
   * separate from the ConstraintLayout root held in rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayoutOne;

  @NonNull
  public final ConstraintLayout contentLayoutTwo;

  /**
   * The numbers in cardText1 to cardText21 follow the order in which bind looks them up, one
   * distinct ID each.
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
   * dividerOne and dividerTwo are typed as plain View, so the lookup accepts a child of any view
   * class carrying those IDs.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * Only bind calls this constructor, after checking each argument for null, so it assigns the
   * references without further checks.
   */
  private LayJobSummaryReportCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout contentLayoutOne, @NonNull ConstraintLayout contentLayoutTwo,
      @NonNull AppCompatTextView cardText1, @NonNull AppCompatTextView cardText2,
      @NonNull AppCompatTextView cardText3, @NonNull AppCompatTextView cardText4,
      @NonNull AppCompatTextView cardText5, @NonNull AppCompatTextView cardText6,
      @NonNull AppCompatTextView cardText7, @NonNull AppCompatTextView cardText8,
      @NonNull AppCompatTextView cardText9, @NonNull AppCompatTextView cardText10,
      @NonNull AppCompatTextView cardText11, @NonNull AppCompatTextView cardText12,
      @NonNull AppCompatTextView cardText13, @NonNull AppCompatTextView cardText14,
      @NonNull AppCompatTextView cardText15, @NonNull AppCompatTextView cardText16,
      @NonNull AppCompatTextView cardText17, @NonNull AppCompatTextView cardText18,
      @NonNull AppCompatTextView cardText19, @NonNull AppCompatTextView cardText20,
      @NonNull AppCompatTextView cardText21, @NonNull View dividerOne, @NonNull View dividerTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.contentLayoutOne = contentLayoutOne;
    this.contentLayoutTwo = contentLayoutTwo;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobSummaryReportCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater even when attachToParent is false so the root's layout_
    // attributes become layout parameters suited to that parent. The attach is done by hand so
    // that bind receives the layout's root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.t9, parent, false);
    // If attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached, so both paths go
    // through the same checks.
    return bind(root);
  }

  @NonNull
  public static LayJobSummaryReportCardItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just tried.
    // For example, if cardText1 through cardText12 are found but cardText13 is not, id is R.id.zd0
    // when control reaches the message, and cardText14 onward are never looked up.
    missingId: {
      id = R.id.T5;
      // findChildViewById returns an unchecked generic result. A child with the right ID but a
      // different class therefore fails with ClassCastException at this assignment, not with the
      // missing-view message, and the same holds for every lookup below.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nn;
      // Found by its own ID among the root's descendants; the root itself is never matched by
      // these lookups, which search only below it.
      ConstraintLayout contentLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutOne == null) {
        break missingId;
      }

      id = R.id.zo;
      ConstraintLayout contentLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutTwo == null) {
        break missingId;
      }

      id = R.id.VR;
      AppCompatTextView cardText1 = ViewBindings.findChildViewById(rootView, id);
      if (cardText1 == null) {
        break missingId;
      }

      id = R.id.XR;
      AppCompatTextView cardText2 = ViewBindings.findChildViewById(rootView, id);
      if (cardText2 == null) {
        break missingId;
      }

      id = R.id.mS;
      AppCompatTextView cardText3 = ViewBindings.findChildViewById(rootView, id);
      if (cardText3 == null) {
        break missingId;
      }

      id = R.id.nS;
      AppCompatTextView cardText4 = ViewBindings.findChildViewById(rootView, id);
      if (cardText4 == null) {
        break missingId;
      }

      id = R.id.WV;
      AppCompatTextView cardText5 = ViewBindings.findChildViewById(rootView, id);
      if (cardText5 == null) {
        break missingId;
      }

      id = R.id.aW;
      AppCompatTextView cardText6 = ViewBindings.findChildViewById(rootView, id);
      if (cardText6 == null) {
        break missingId;
      }

      id = R.id.T10;
      AppCompatTextView cardText7 = ViewBindings.findChildViewById(rootView, id);
      if (cardText7 == null) {
        break missingId;
      }

      id = R.id.V10;
      AppCompatTextView cardText8 = ViewBindings.findChildViewById(rootView, id);
      if (cardText8 == null) {
        break missingId;
      }

      id = R.id.t60;
      AppCompatTextView cardText9 = ViewBindings.findChildViewById(rootView, id);
      if (cardText9 == null) {
        break missingId;
      }

      id = R.id.y60;
      AppCompatTextView cardText10 = ViewBindings.findChildViewById(rootView, id);
      if (cardText10 == null) {
        break missingId;
      }

      id = R.id.z60;
      AppCompatTextView cardText11 = ViewBindings.findChildViewById(rootView, id);
      if (cardText11 == null) {
        break missingId;
      }

      id = R.id.G60;
      AppCompatTextView cardText12 = ViewBindings.findChildViewById(rootView, id);
      if (cardText12 == null) {
        break missingId;
      }

      id = R.id.zd0;
      AppCompatTextView cardText13 = ViewBindings.findChildViewById(rootView, id);
      if (cardText13 == null) {
        break missingId;
      }

      id = R.id.Ck0;
      AppCompatTextView cardText14 = ViewBindings.findChildViewById(rootView, id);
      if (cardText14 == null) {
        break missingId;
      }

      id = R.id.Ek0;
      AppCompatTextView cardText15 = ViewBindings.findChildViewById(rootView, id);
      if (cardText15 == null) {
        break missingId;
      }

      id = R.id.Jk0;
      AppCompatTextView cardText16 = ViewBindings.findChildViewById(rootView, id);
      if (cardText16 == null) {
        break missingId;
      }

      id = R.id.Kk0;
      AppCompatTextView cardText17 = ViewBindings.findChildViewById(rootView, id);
      if (cardText17 == null) {
        break missingId;
      }

      id = R.id.lp0;
      AppCompatTextView cardText18 = ViewBindings.findChildViewById(rootView, id);
      if (cardText18 == null) {
        break missingId;
      }

      id = R.id.mp0;
      AppCompatTextView cardText19 = ViewBindings.findChildViewById(rootView, id);
      if (cardText19 == null) {
        break missingId;
      }

      id = R.id.np0;
      AppCompatTextView cardText20 = ViewBindings.findChildViewById(rootView, id);
      if (cardText20 == null) {
        break missingId;
      }

      id = R.id.op0;
      AppCompatTextView cardText21 = ViewBindings.findChildViewById(rootView, id);
      if (cardText21 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.Ss0;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // Runs only after all 27 lookups succeed; the cast requires rootView to be a
      // ConstraintLayout and otherwise throws ClassCastException, so no partial binding is ever
      // built.
      return new LayJobSummaryReportCardItemBinding((ConstraintLayout) rootView, cardView,
          iconImage, contentLayoutOne, contentLayoutTwo, cardText1, cardText2, cardText3, cardText4,
          cardText5, cardText6, cardText7, cardText8, cardText9, cardText10, cardText11, cardText12,
          cardText13, cardText14, cardText15, cardText16, cardText17, cardText18, cardText19,
          cardText20, cardText21, dividerOne, dividerTwo);
    }
    // Reached only through a break; getResourceName gives the ID's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means every public field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
