/*
 * Binds a layout whose root is a ConstraintLayout to typed references for 37 of its descendant
 * views: two ConstraintLayouts, a CardView, four image views, two LinearLayouts, 27 text views and
 * one plain View. Either inflate builds the tree from a layout resource and hands its root to
 * bind, or a caller passes an existing tree to bind directly. bind finds each required child by ID
 * in a fixed order. It then either returns a binding made through the private constructor or
 * throws, naming the first ID it could not find. All references are final and set once, and the
 * class keeps no other state.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * Only bind calls the private constructor, so every instance the app holds has passed all 37
 * lookups and has every field non-null.
 */
public final class LayTodaysJobStatusDetailCardBinding implements ViewBinding {
  /**
   * The root as passed to bind, cast to ConstraintLayout; kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among rootView's descendants; the lookup never matches rootView itself, so this is a
   * different view from the root even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * jobStatusText1 to jobStatusText27 are numbered in the order bind looks them up, which the
   * constructor's parameter order repeats.
   */
  @NonNull
  public final AppCompatTextView jobStatusText1;

  @NonNull
  public final AppCompatTextView jobStatusText2;

  @NonNull
  public final AppCompatTextView jobStatusText3;

  @NonNull
  public final AppCompatTextView jobStatusText4;

  @NonNull
  public final AppCompatTextView jobStatusText5;

  @NonNull
  public final AppCompatTextView jobStatusText6;

  @NonNull
  public final AppCompatTextView jobStatusText7;

  @NonNull
  public final AppCompatTextView jobStatusText8;

  @NonNull
  public final AppCompatTextView jobStatusText9;

  @NonNull
  public final AppCompatTextView jobStatusText10;

  @NonNull
  public final AppCompatTextView jobStatusText11;

  @NonNull
  public final AppCompatTextView jobStatusText12;

  @NonNull
  public final AppCompatTextView jobStatusText13;

  @NonNull
  public final AppCompatTextView jobStatusText14;

  @NonNull
  public final AppCompatTextView jobStatusText15;

  @NonNull
  public final AppCompatTextView jobStatusText16;

  @NonNull
  public final AppCompatTextView jobStatusText17;

  @NonNull
  public final AppCompatTextView jobStatusText18;

  @NonNull
  public final AppCompatTextView jobStatusText19;

  @NonNull
  public final AppCompatTextView jobStatusText20;

  @NonNull
  public final AppCompatTextView jobStatusText21;

  @NonNull
  public final AppCompatTextView jobStatusText22;

  @NonNull
  public final AppCompatTextView jobStatusText23;

  @NonNull
  public final AppCompatTextView jobStatusText24;

  @NonNull
  public final AppCompatTextView jobStatusText25;

  @NonNull
  public final AppCompatTextView jobStatusText26;

  @NonNull
  public final AppCompatTextView jobStatusText27;

  /**
   * Typed as plain View, so its lookup accepts a view of any class and checks only that one exists
   * under the ID.
   */
  @NonNull
  public final View dividerView;

  /**
   * Stores views that bind has already found and checked, and does no lookups of its own. The
   * argument order in bind must match this list exactly, because most parameters share a type and
   * a swap would still compile.
   */
  private LayTodaysJobStatusDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout statusLayout, @NonNull CardView detailCard,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull AppCompatTextView jobStatusText1,
      @NonNull AppCompatTextView jobStatusText2, @NonNull AppCompatTextView jobStatusText3,
      @NonNull AppCompatTextView jobStatusText4, @NonNull AppCompatTextView jobStatusText5,
      @NonNull AppCompatTextView jobStatusText6, @NonNull AppCompatTextView jobStatusText7,
      @NonNull AppCompatTextView jobStatusText8, @NonNull AppCompatTextView jobStatusText9,
      @NonNull AppCompatTextView jobStatusText10, @NonNull AppCompatTextView jobStatusText11,
      @NonNull AppCompatTextView jobStatusText12, @NonNull AppCompatTextView jobStatusText13,
      @NonNull AppCompatTextView jobStatusText14, @NonNull AppCompatTextView jobStatusText15,
      @NonNull AppCompatTextView jobStatusText16, @NonNull AppCompatTextView jobStatusText17,
      @NonNull AppCompatTextView jobStatusText18, @NonNull AppCompatTextView jobStatusText19,
      @NonNull AppCompatTextView jobStatusText20, @NonNull AppCompatTextView jobStatusText21,
      @NonNull AppCompatTextView jobStatusText22, @NonNull AppCompatTextView jobStatusText23,
      @NonNull AppCompatTextView jobStatusText24, @NonNull AppCompatTextView jobStatusText25,
      @NonNull AppCompatTextView jobStatusText26, @NonNull AppCompatTextView jobStatusText27,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.detailCard = detailCard;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.contentLayout = contentLayout;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.jobStatusText1 = jobStatusText1;
    this.jobStatusText2 = jobStatusText2;
    this.jobStatusText3 = jobStatusText3;
    this.jobStatusText4 = jobStatusText4;
    this.jobStatusText5 = jobStatusText5;
    this.jobStatusText6 = jobStatusText6;
    this.jobStatusText7 = jobStatusText7;
    this.jobStatusText8 = jobStatusText8;
    this.jobStatusText9 = jobStatusText9;
    this.jobStatusText10 = jobStatusText10;
    this.jobStatusText11 = jobStatusText11;
    this.jobStatusText12 = jobStatusText12;
    this.jobStatusText13 = jobStatusText13;
    this.jobStatusText14 = jobStatusText14;
    this.jobStatusText15 = jobStatusText15;
    this.jobStatusText16 = jobStatusText16;
    this.jobStatusText17 = jobStatusText17;
    this.jobStatusText18 = jobStatusText18;
    this.jobStatusText19 = jobStatusText19;
    this.jobStatusText20 = jobStatusText20;
    this.jobStatusText21 = jobStatusText21;
    this.jobStatusText22 = jobStatusText22;
    this.jobStatusText23 = jobStatusText23;
    this.jobStatusText24 = jobStatusText24;
    this.jobStatusText25 = jobStatusText25;
    this.jobStatusText26 = jobStatusText26;
    this.jobStatusText27 = jobStatusText27;
    this.dividerView = dividerView;
  }

  /**
   * Returns the same object given to bind, which after inflate is the inflated layout root, never
   * the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTodaysJobStatusDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build layout params for the root from it, but
    // attachToRoot stays false so the call returns the layout's own root rather than parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.vc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attach case bind runs after addView, so a missing ID throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout, inflated here or elsewhere; a root of
   * another class passes every lookup and then fails the final cast with ClassCastException.
   */
  @NonNull
  public static LayTodaysJobStatusDetailCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the ID just tried.
    // For example, if the views for detailCard and dividerView are both absent, bind stops at
    // detailCard and only its ID appears in the message.
    missingId: {
      id = R.id.d5;
      // findChildViewById searches rootView's descendants and returns null when rootView is not a
      // ViewGroup, so such a root fails on this first ID. The assignment casts the result, so a
      // view of the wrong class under the ID throws ClassCastException instead of breaking out.
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.U5;
      CardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.Je;
      // Each typed assignment carries the same implicit cast; here a view under this ID that is
      // not an AppCompatImageView throws rather than being reported as missing.
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.Tf;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.th;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.yi;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.pn;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Qn;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.Vq;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.PQ;
      // From here the 27 text views are looked up in numbered order, so when several are absent
      // the lowest-numbered one is the one reported.
      AppCompatTextView jobStatusText1 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText1 == null) {
        break missingId;
      }

      id = R.id.SQ;
      AppCompatTextView jobStatusText2 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText2 == null) {
        break missingId;
      }

      id = R.id.ZQ;
      AppCompatTextView jobStatusText3 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText3 == null) {
        break missingId;
      }

      id = R.id.bR;
      AppCompatTextView jobStatusText4 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText4 == null) {
        break missingId;
      }

      id = R.id.BR;
      AppCompatTextView jobStatusText5 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText5 == null) {
        break missingId;
      }

      id = R.id.wS;
      AppCompatTextView jobStatusText6 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText6 == null) {
        break missingId;
      }

      id = R.id.xS;
      AppCompatTextView jobStatusText7 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText7 == null) {
        break missingId;
      }

      id = R.id.yS;
      AppCompatTextView jobStatusText8 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText8 == null) {
        break missingId;
      }

      id = R.id.zS;
      AppCompatTextView jobStatusText9 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText9 == null) {
        break missingId;
      }

      id = R.id.tV;
      AppCompatTextView jobStatusText10 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText10 == null) {
        break missingId;
      }

      id = R.id.IX;
      AppCompatTextView jobStatusText11 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText11 == null) {
        break missingId;
      }

      id = R.id.JX;
      AppCompatTextView jobStatusText12 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText12 == null) {
        break missingId;
      }

      id = R.id.KX;
      AppCompatTextView jobStatusText13 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText13 == null) {
        break missingId;
      }

      id = R.id.LX;
      AppCompatTextView jobStatusText14 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText14 == null) {
        break missingId;
      }

      id = R.id.MX;
      AppCompatTextView jobStatusText15 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText15 == null) {
        break missingId;
      }

      id = R.id.NX;
      AppCompatTextView jobStatusText16 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText16 == null) {
        break missingId;
      }

      id = R.id.OX;
      AppCompatTextView jobStatusText17 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText17 == null) {
        break missingId;
      }

      id = R.id.mY;
      AppCompatTextView jobStatusText18 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText18 == null) {
        break missingId;
      }

      id = R.id.oY;
      AppCompatTextView jobStatusText19 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText19 == null) {
        break missingId;
      }

      id = R.id.cZ;
      AppCompatTextView jobStatusText20 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText20 == null) {
        break missingId;
      }

      id = R.id.c10;
      AppCompatTextView jobStatusText21 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText21 == null) {
        break missingId;
      }

      id = R.id.c40;
      AppCompatTextView jobStatusText22 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText22 == null) {
        break missingId;
      }

      id = R.id.uc0;
      AppCompatTextView jobStatusText23 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText23 == null) {
        break missingId;
      }

      id = R.id.wc0;
      AppCompatTextView jobStatusText24 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText24 == null) {
        break missingId;
      }

      id = R.id.Qd0;
      AppCompatTextView jobStatusText25 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText25 == null) {
        break missingId;
      }

      id = R.id.Rd0;
      AppCompatTextView jobStatusText26 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText26 == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView jobStatusText27 = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText27 == null) {
        break missingId;
      }

      id = R.id.Js0;
      // Declared as View, so this lookup can fail only by returning null, never by the cast.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all 37 lookups found a view; the cast of rootView is the one check left.
      return new LayTodaysJobStatusDetailCardBinding((ConstraintLayout) rootView, statusLayout,
          detailCard, firstImage, secondImage, thirdImage, fourthImage, contentLayout,
          leftContainer, rightContainer, jobStatusText1, jobStatusText2, jobStatusText3,
          jobStatusText4, jobStatusText5, jobStatusText6, jobStatusText7, jobStatusText8,
          jobStatusText9, jobStatusText10, jobStatusText11, jobStatusText12, jobStatusText13,
          jobStatusText14, jobStatusText15, jobStatusText16, jobStatusText17, jobStatusText18,
          jobStatusText19, jobStatusText20, jobStatusText21, jobStatusText22, jobStatusText23,
          jobStatusText24, jobStatusText25, jobStatusText26, jobStatusText27, dividerView);
    }
    // getResourceName gives the full package:type/entry name for the ID; if the ID is not defined
    // in these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is built on this path; the caller gets only the exception carrying the
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
