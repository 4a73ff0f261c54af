/*
 * Binds a card layout to typed fields: a CardView root holding two dividers, a Group, sixteen
 * image views, an inner ConstraintLayout, twenty-seven text views and two spacer views. inflate
 * builds the view tree and hands it to bind. bind looks up each child by its resource ID in a
 * fixed order, stops at the first one that is absent, and throws a NullPointerException that names
 * that ID. Only when every lookup succeeds does bind call the private constructor, so a binding
 * that exists has every field set and non-null. Callers then read the public fields and attach
 * getRoot() to the screen.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import welratec.trakzee.R;

/**
 * Each field is final and set only in the private constructor, so a binding cannot be built or
 * changed except through bind or inflate, and its views stay fixed for its whole life.
 */
public final class LayBleAccessoriesCardBinding implements ViewBinding {
  /**
   * Holds the same object as cardView, because bind passes the root view in for both. getRoot
   * returns this one.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by ID: bind casts the root view itself, so writing to cardView changes the whole
   * card returned by getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialDivider topDivider;

  @NonNull
  public final MaterialDivider bottomDivider;

  /**
   * Found by ID like the other children. If the view with that ID is not a Group, the assignment
   * in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Group group;

  /**
   * iconImage1 to iconImage16 each map to their own ID. bind checks them in numeric order, so the
   * lowest-numbered missing icon is the one named in the error.
   */
  @NonNull
  public final AppCompatImageView iconImage1;

  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final AppCompatImageView iconImage3;

  @NonNull
  public final AppCompatImageView iconImage4;

  @NonNull
  public final AppCompatImageView iconImage5;

  @NonNull
  public final AppCompatImageView iconImage6;

  @NonNull
  public final AppCompatImageView iconImage7;

  @NonNull
  public final AppCompatImageView iconImage8;

  @NonNull
  public final AppCompatImageView iconImage9;

  @NonNull
  public final AppCompatImageView iconImage10;

  @NonNull
  public final AppCompatImageView iconImage11;

  @NonNull
  public final AppCompatImageView iconImage12;

  @NonNull
  public final AppCompatImageView iconImage13;

  @NonNull
  public final AppCompatImageView iconImage14;

  @NonNull
  public final AppCompatImageView iconImage15;

  @NonNull
  public final AppCompatImageView iconImage16;

  /**
   * A ConstraintLayout found by ID beneath the card. It is a different object from the root,
   * unlike in the bottom-sheet bindings, where the root itself fills the layout field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * detailText1 to detailText27 are looked up after contentLayout and before the spacers. This
   * order decides which one is reported if several are absent.
   */
  @NonNull
  public final AppCompatTextView detailText1;

  @NonNull
  public final AppCompatTextView detailText2;

  @NonNull
  public final AppCompatTextView detailText3;

  @NonNull
  public final AppCompatTextView detailText4;

  @NonNull
  public final AppCompatTextView detailText5;

  @NonNull
  public final AppCompatTextView detailText6;

  @NonNull
  public final AppCompatTextView detailText7;

  @NonNull
  public final AppCompatTextView detailText8;

  @NonNull
  public final AppCompatTextView detailText9;

  @NonNull
  public final AppCompatTextView detailText10;

  @NonNull
  public final AppCompatTextView detailText11;

  @NonNull
  public final AppCompatTextView detailText12;

  @NonNull
  public final AppCompatTextView detailText13;

  @NonNull
  public final AppCompatTextView detailText14;

  @NonNull
  public final AppCompatTextView detailText15;

  @NonNull
  public final AppCompatTextView detailText16;

  @NonNull
  public final AppCompatTextView detailText17;

  @NonNull
  public final AppCompatTextView detailText18;

  @NonNull
  public final AppCompatTextView detailText19;

  @NonNull
  public final AppCompatTextView detailText20;

  @NonNull
  public final AppCompatTextView detailText21;

  @NonNull
  public final AppCompatTextView detailText22;

  @NonNull
  public final AppCompatTextView detailText23;

  @NonNull
  public final AppCompatTextView detailText24;

  @NonNull
  public final AppCompatTextView detailText25;

  @NonNull
  public final AppCompatTextView detailText26;

  @NonNull
  public final AppCompatTextView detailText27;

  /**
   * spacerView1 and spacerView2 are typed as plain View, so a view of any class with the right ID
   * is accepted without a cast failure.
   */
  @NonNull
  public final View spacerView1;

  @NonNull
  public final View spacerView2;

  /**
   * Only bind calls this, and only after all forty-nine lookups have returned non-null. The
   * parameter order must match the argument list at the return in bind, because many parameters
   * share a type and a swap would still compile.
   */
  private LayBleAccessoriesCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull MaterialDivider topDivider, @NonNull MaterialDivider bottomDivider,
      @NonNull Group group, @NonNull AppCompatImageView iconImage1,
      @NonNull AppCompatImageView iconImage2, @NonNull AppCompatImageView iconImage3,
      @NonNull AppCompatImageView iconImage4, @NonNull AppCompatImageView iconImage5,
      @NonNull AppCompatImageView iconImage6, @NonNull AppCompatImageView iconImage7,
      @NonNull AppCompatImageView iconImage8, @NonNull AppCompatImageView iconImage9,
      @NonNull AppCompatImageView iconImage10, @NonNull AppCompatImageView iconImage11,
      @NonNull AppCompatImageView iconImage12, @NonNull AppCompatImageView iconImage13,
      @NonNull AppCompatImageView iconImage14, @NonNull AppCompatImageView iconImage15,
      @NonNull AppCompatImageView iconImage16, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView detailText1, @NonNull AppCompatTextView detailText2,
      @NonNull AppCompatTextView detailText3, @NonNull AppCompatTextView detailText4,
      @NonNull AppCompatTextView detailText5, @NonNull AppCompatTextView detailText6,
      @NonNull AppCompatTextView detailText7, @NonNull AppCompatTextView detailText8,
      @NonNull AppCompatTextView detailText9, @NonNull AppCompatTextView detailText10,
      @NonNull AppCompatTextView detailText11, @NonNull AppCompatTextView detailText12,
      @NonNull AppCompatTextView detailText13, @NonNull AppCompatTextView detailText14,
      @NonNull AppCompatTextView detailText15, @NonNull AppCompatTextView detailText16,
      @NonNull AppCompatTextView detailText17, @NonNull AppCompatTextView detailText18,
      @NonNull AppCompatTextView detailText19, @NonNull AppCompatTextView detailText20,
      @NonNull AppCompatTextView detailText21, @NonNull AppCompatTextView detailText22,
      @NonNull AppCompatTextView detailText23, @NonNull AppCompatTextView detailText24,
      @NonNull AppCompatTextView detailText25, @NonNull AppCompatTextView detailText26,
      @NonNull AppCompatTextView detailText27, @NonNull View spacerView1, @NonNull View spacerView2) {
    // rootView and cardView receive the same object here.
    this.rootView = rootView;
    this.cardView = cardView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.group = group;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.iconImage5 = iconImage5;
    this.iconImage6 = iconImage6;
    this.iconImage7 = iconImage7;
    this.iconImage8 = iconImage8;
    this.iconImage9 = iconImage9;
    this.iconImage10 = iconImage10;
    this.iconImage11 = iconImage11;
    this.iconImage12 = iconImage12;
    this.iconImage13 = iconImage13;
    this.iconImage14 = iconImage14;
    this.iconImage15 = iconImage15;
    this.iconImage16 = iconImage16;
    this.contentLayout = contentLayout;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailText14 = detailText14;
    this.detailText15 = detailText15;
    this.detailText16 = detailText16;
    this.detailText17 = detailText17;
    this.detailText18 = detailText18;
    this.detailText19 = detailText19;
    this.detailText20 = detailText20;
    this.detailText21 = detailText21;
    this.detailText22 = detailText22;
    this.detailText23 = detailText23;
    this.detailText24 = detailText24;
    this.detailText25 = detailText25;
    this.detailText26 = detailText26;
    this.detailText27 = detailText27;
    this.spacerView1 = spacerView1;
    this.spacerView2 = spacerView2;
  }

  /**
   * Returns the CardView root, narrowing the View type that ViewBinding declares, so callers get
   * CardView methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used directly in addView. If
   * attachToParent is false, parent may be null.
   */
  @NonNull
  public static LayBleAccessoriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater use parent only to build layout params for the root. The
    // view is not added here, so the add happens at most once, in the branch below.
    View root = inflater.inflate(R.layout.i6, parent, false);
    if (attachToParent) {
      // addView appends the card after the parent's existing children.
      parent.addView(root);
    }
    // Going through bind means an inflated layout with any required child absent fails here, at
    // inflation, instead of later when a field is used.
    return bind(root);
  }

  /**
   * The first lookup that finds nothing decides the error. Later IDs are never checked, so fixing
   * one missing view can reveal the next one on the following run.
   */
  @NonNull
  public static LayBleAccessoriesCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The cast runs before any lookup. If the root is not a CardView, this line throws
      // ClassCastException and no ID is ever checked.
      CardView cardView = (CardView) rootView;

      // id is assigned before each lookup, so that when the block is left by break, id still holds
      // the ID that failed.
      id = R.id.V6;
      // The result type is inferred from the variable. A view found with this ID but of another
      // class fails with ClassCastException, not the missing-view error.
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.W6;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.B9;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The sixteen icon lookups start here, all with the same check-then-break pattern.
      id = R.id.Fd;
      AppCompatImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.bf;
      AppCompatImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      id = R.id.cf;
      AppCompatImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.gf;
      AppCompatImageView iconImage4 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage4 == null) {
        break missingId;
      }

      id = R.id.Cf;
      AppCompatImageView iconImage5 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage5 == null) {
        break missingId;
      }

      id = R.id.cg;
      AppCompatImageView iconImage6 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage6 == null) {
        break missingId;
      }

      id = R.id.dg;
      AppCompatImageView iconImage7 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage7 == null) {
        break missingId;
      }

      id = R.id.xh;
      AppCompatImageView iconImage8 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage8 == null) {
        break missingId;
      }

      id = R.id.yh;
      AppCompatImageView iconImage9 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage9 == null) {
        break missingId;
      }

      id = R.id.Jh;
      AppCompatImageView iconImage10 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage10 == null) {
        break missingId;
      }

      id = R.id.Kh;
      AppCompatImageView iconImage11 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage11 == null) {
        break missingId;
      }

      id = R.id.gi;
      AppCompatImageView iconImage12 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage12 == null) {
        break missingId;
      }

      id = R.id.hi;
      AppCompatImageView iconImage13 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage13 == null) {
        break missingId;
      }

      id = R.id.Kk;
      AppCompatImageView iconImage14 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage14 == null) {
        break missingId;
      }

      id = R.id.Mk;
      AppCompatImageView iconImage15 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage15 == null) {
        break missingId;
      }

      id = R.id.Xl;
      AppCompatImageView iconImage16 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage16 == null) {
        break missingId;
      }

      // contentLayout is checked after every icon, so if both are absent, the icon ID is the one
      // reported.
      id = R.id.Pn;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The twenty-seven text lookups start here and run in field order.
      id = R.id.IT;
      AppCompatTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.KT;
      AppCompatTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.rX;
      AppCompatTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.wX;
      AppCompatTextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.WX;
      AppCompatTextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.ZX;
      AppCompatTextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.aY;
      AppCompatTextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.OY;
      AppCompatTextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = R.id.TY;
      AppCompatTextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      id = R.id.o20;
      AppCompatTextView detailText10 = ViewBindings.findChildViewById(rootView, id);
      if (detailText10 == null) {
        break missingId;
      }

      id = R.id.p20;
      AppCompatTextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.e40;
      AppCompatTextView detailText12 = ViewBindings.findChildViewById(rootView, id);
      if (detailText12 == null) {
        break missingId;
      }

      id = R.id.f40;
      AppCompatTextView detailText13 = ViewBindings.findChildViewById(rootView, id);
      if (detailText13 == null) {
        break missingId;
      }

      id = R.id.L40;
      AppCompatTextView detailText14 = ViewBindings.findChildViewById(rootView, id);
      if (detailText14 == null) {
        break missingId;
      }

      id = R.id.M40;
      AppCompatTextView detailText15 = ViewBindings.findChildViewById(rootView, id);
      if (detailText15 == null) {
        break missingId;
      }

      id = R.id.R40;
      AppCompatTextView detailText16 = ViewBindings.findChildViewById(rootView, id);
      if (detailText16 == null) {
        break missingId;
      }

      id = R.id.S40;
      AppCompatTextView detailText17 = ViewBindings.findChildViewById(rootView, id);
      if (detailText17 == null) {
        break missingId;
      }

      id = R.id.A50;
      AppCompatTextView detailText18 = ViewBindings.findChildViewById(rootView, id);
      if (detailText18 == null) {
        break missingId;
      }

      id = R.id.F50;
      AppCompatTextView detailText19 = ViewBindings.findChildViewById(rootView, id);
      if (detailText19 == null) {
        break missingId;
      }

      id = R.id.h80;
      AppCompatTextView detailText20 = ViewBindings.findChildViewById(rootView, id);
      if (detailText20 == null) {
        break missingId;
      }

      id = R.id.i80;
      AppCompatTextView detailText21 = ViewBindings.findChildViewById(rootView, id);
      if (detailText21 == null) {
        break missingId;
      }

      id = R.id.be0;
      AppCompatTextView detailText22 = ViewBindings.findChildViewById(rootView, id);
      if (detailText22 == null) {
        break missingId;
      }

      id = R.id.Lg0;
      AppCompatTextView detailText23 = ViewBindings.findChildViewById(rootView, id);
      if (detailText23 == null) {
        break missingId;
      }

      id = R.id.Yi0;
      AppCompatTextView detailText24 = ViewBindings.findChildViewById(rootView, id);
      if (detailText24 == null) {
        break missingId;
      }

      id = R.id.dj0;
      AppCompatTextView detailText25 = ViewBindings.findChildViewById(rootView, id);
      if (detailText25 == null) {
        break missingId;
      }

      id = R.id.Wo0;
      AppCompatTextView detailText26 = ViewBindings.findChildViewById(rootView, id);
      if (detailText26 == null) {
        break missingId;
      }

      id = R.id.Xo0;
      AppCompatTextView detailText27 = ViewBindings.findChildViewById(rootView, id);
      if (detailText27 == null) {
        break missingId;
      }

      // The two spacers are checked last. A spacer that is absent is reported only when every
      // other view was found.
      id = R.id.Dt0;
      View spacerView1 = ViewBindings.findChildViewById(rootView, id);
      if (spacerView1 == null) {
        break missingId;
      }

      id = R.id.Et0;
      View spacerView2 = ViewBindings.findChildViewById(rootView, id);
      if (spacerView2 == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out. rootView is cast again, to fill both the
      // rootView and cardView parameters.
      return new LayBleAccessoriesCardBinding((CardView) rootView, cardView, topDivider,
          bottomDivider, group, iconImage1, iconImage2, iconImage3, iconImage4, iconImage5,
          iconImage6, iconImage7, iconImage8, iconImage9, iconImage10, iconImage11, iconImage12,
          iconImage13, iconImage14, iconImage15, iconImage16, contentLayout, detailText1,
          detailText2, detailText3, detailText4, detailText5, detailText6, detailText7,
          detailText8, detailText9, detailText10, detailText11, detailText12, detailText13,
          detailText14, detailText15, detailText16, detailText17, detailText18, detailText19,
          detailText20, detailText21, detailText22, detailText23, detailText24, detailText25,
          detailText26, detailText27, spacerView1, spacerView2);
    }
    // id holds the failing ID. For example, if iconImage3 and detailText1 are both absent, the
    // block is left at R.id.cf, and only that name is reported. getResourceName returns the fully
    // qualified resource name and throws Resources.NotFoundException for an ID it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
