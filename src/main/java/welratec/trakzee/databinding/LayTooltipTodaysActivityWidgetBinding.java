/*
 * Binds a tooltip layout inflated from R.layout.Qd to typed references for its 51 required child
 * views, all held in public final fields on one object. Callers either use one of the two inflate
 * overloads, which create the view tree and then call bind, or pass an already inflated root
 * straight to bind. bind looks up each child by id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id. Only when every lookup succeeds
 * does it run the private constructor, and getRoot then hands back the ConstraintLayout the
 * lookups were made under.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Only bind creates instances, because the constructor is private, so every field is non-null by
 * the time a caller sees one; the object holds nothing beyond these references and never reassigns
 * them.
 */
public final class LayTooltipTodaysActivityWidgetBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout there; the lookups search only its
   * descendants, never this view itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once from a typed lookup in bind, so a view in the layout that has
   * this id but a different class fails at that assignment with a ClassCastException instead.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * These seven dividers are found through ids N6 to T6 and stored only as View, so bind checks no
   * narrower type for them.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final View seventhDivider;

  /**
   * Declared as the ConstraintLayout Guideline type, so the view found under id Pc must be a
   * Guideline or bind throws at its assignment.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Ke and Ih are also looked up, with the same image view type, by the trailer item binding; each
   * lookup searches only its own root, so the shared ids do not collide.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * TooltipLabelTextView is the app's own widget; this binding only stores the reference and calls
   * nothing on it, and fields of this type are interleaved with plain text views in the same order
   * as the lookups in bind.
   */
  @NonNull
  public final TooltipLabelTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TooltipLabelTextView subtitleLabel;

  @NonNull
  public final AppCompatTextView detailText1;

  @NonNull
  public final AppCompatTextView detailText2;

  @NonNull
  public final TooltipLabelTextView detailLabel1;

  @NonNull
  public final AppCompatTextView detailText3;

  @NonNull
  public final AppCompatTextView detailText4;

  @NonNull
  public final TooltipLabelTextView detailLabel2;

  @NonNull
  public final AppCompatTextView detailText5;

  @NonNull
  public final TooltipLabelTextView detailLabel3;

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
  public final TooltipLabelTextView detailLabel4;

  @NonNull
  public final AppCompatTextView detailText14;

  @NonNull
  public final AppCompatTextView detailText15;

  @NonNull
  public final TooltipLabelTextView detailLabel5;

  @NonNull
  public final AppCompatTextView detailText16;

  @NonNull
  public final AppCompatTextView detailText17;

  @NonNull
  public final TooltipLabelTextView detailLabel6;

  @NonNull
  public final TooltipLabelTextView detailLabel7;

  @NonNull
  public final TooltipLabelTextView detailLabel8;

  @NonNull
  public final TooltipLabelTextView detailLabel9;

  @NonNull
  public final AppCompatTextView detailText18;

  @NonNull
  public final AppCompatTextView detailText19;

  @NonNull
  public final AppCompatTextView detailText20;

  @NonNull
  public final TooltipLabelTextView detailLabel10;

  @NonNull
  public final AppCompatTextView detailText21;

  @NonNull
  public final AppCompatTextView detailText22;

  @NonNull
  public final TooltipLabelTextView detailLabel11;

  @NonNull
  public final AppCompatTextView detailText23;

  /**
   * Only bind calls this, with arguments in field order; since the 52 parameters share a few
   * types, swapping two of the same type here would still compile and bind the wrong views to the
   * fields.
   */
  private LayTooltipTodaysActivityWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull View fourthDivider, @NonNull View fifthDivider, @NonNull View sixthDivider,
      @NonNull View seventhDivider, @NonNull Guideline guideline,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull LinearLayout containerLayout, @NonNull AppCompatTextView titleText,
      @NonNull TooltipLabelTextView titleLabel, @NonNull AppCompatTextView subtitleText,
      @NonNull TooltipLabelTextView subtitleLabel, @NonNull AppCompatTextView detailText1,
      @NonNull AppCompatTextView detailText2, @NonNull TooltipLabelTextView detailLabel1,
      @NonNull AppCompatTextView detailText3, @NonNull AppCompatTextView detailText4,
      @NonNull TooltipLabelTextView detailLabel2, @NonNull AppCompatTextView detailText5,
      @NonNull TooltipLabelTextView detailLabel3, @NonNull AppCompatTextView detailText6,
      @NonNull AppCompatTextView detailText7, @NonNull AppCompatTextView detailText8,
      @NonNull AppCompatTextView detailText9, @NonNull AppCompatTextView detailText10,
      @NonNull AppCompatTextView detailText11, @NonNull AppCompatTextView detailText12,
      @NonNull AppCompatTextView detailText13, @NonNull TooltipLabelTextView detailLabel4,
      @NonNull AppCompatTextView detailText14, @NonNull AppCompatTextView detailText15,
      @NonNull TooltipLabelTextView detailLabel5, @NonNull AppCompatTextView detailText16,
      @NonNull AppCompatTextView detailText17, @NonNull TooltipLabelTextView detailLabel6,
      @NonNull TooltipLabelTextView detailLabel7, @NonNull TooltipLabelTextView detailLabel8,
      @NonNull TooltipLabelTextView detailLabel9, @NonNull AppCompatTextView detailText18,
      @NonNull AppCompatTextView detailText19, @NonNull AppCompatTextView detailText20,
      @NonNull TooltipLabelTextView detailLabel10, @NonNull AppCompatTextView detailText21,
      @NonNull AppCompatTextView detailText22, @NonNull TooltipLabelTextView detailLabel11,
      @NonNull AppCompatTextView detailText23) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
    this.guideline = guideline;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.titleLabel = titleLabel;
    this.subtitleText = subtitleText;
    this.subtitleLabel = subtitleLabel;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailLabel1 = detailLabel1;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailLabel2 = detailLabel2;
    this.detailText5 = detailText5;
    this.detailLabel3 = detailLabel3;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailLabel4 = detailLabel4;
    this.detailText14 = detailText14;
    this.detailText15 = detailText15;
    this.detailLabel5 = detailLabel5;
    this.detailText16 = detailText16;
    this.detailText17 = detailText17;
    this.detailLabel6 = detailLabel6;
    this.detailLabel7 = detailLabel7;
    this.detailLabel8 = detailLabel8;
    this.detailLabel9 = detailLabel9;
    this.detailText18 = detailText18;
    this.detailText19 = detailText19;
    this.detailText20 = detailText20;
    this.detailLabel10 = detailLabel10;
    this.detailText21 = detailText21;
    this.detailText22 = detailText22;
    this.detailLabel11 = detailLabel11;
    this.detailText23 = detailText23;
  }

  /**
   * Returns the same root that was passed to bind on every call, which is what a caller places on
   * screen when inflate ran without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout parameters from a parent and is
   * left detached for the caller to place.
   */
  @NonNull
  public static LayTooltipTodaysActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.Qd and then binds it; when attachToParent is true the parent must be
   * non-null, because it is used directly for addView.
   */
  @NonNull
  public static LayTooltipTodaysActivityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from the parent while leaving it detached; with a null parent those parameters are not
    // generated.
    View root = inflater.inflate(R.layout.Qd, parent, false);
    // Attaching by hand keeps root as the inflated layout itself; had the inflater attached it,
    // its return value would be the parent instead, and bind would search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Resolves each required child by id and returns a binding only if all 51 are present.
   * ViewBindings.findChildViewById searches the children of rootView and returns null when
   * rootView is not a ViewGroup, so in that case the very first lookup, id f5, fails and the
   * message names it. The root must also be a ConstraintLayout, or the cast at the end throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static LayTooltipTodaysActivityWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in this fixed order and stop at the first null, so each call reports only one
    // missing id; if both Ke and Ih were absent, the message names Ke, because it is tried first.
    missingId: {
      // Each step assigns id before its lookup; moving an assignment after its lookup would make
      // the error message name the previous view's id.
      id = R.id.f5;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.g5;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.N6;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.O6;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.P6;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.Q6;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = R.id.R6;
      View fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      id = R.id.S6;
      View sixthDivider = ViewBindings.findChildViewById(rootView, id);
      if (sixthDivider == null) {
        break missingId;
      }

      id = R.id.T6;
      View seventhDivider = ViewBindings.findChildViewById(rootView, id);
      if (seventhDivider == null) {
        break missingId;
      }

      id = R.id.Pc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.Ih;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.wv;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // From here the lookups cover text views and TooltipLabelTextView labels in declaration
      // order; each one is required, so removing a view from the layout without removing its
      // lookup here makes every bind of this layout throw.
      id = R.id.CY;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x20;
      TooltipLabelTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.y20;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.f50;
      TooltipLabelTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.n50;
      AppCompatTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.o50;
      AppCompatTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.W50;
      TooltipLabelTextView detailLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel1 == null) {
        break missingId;
      }

      id = R.id.Y50;
      AppCompatTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.Z50;
      AppCompatTextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.u70;
      TooltipLabelTextView detailLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel2 == null) {
        break missingId;
      }

      id = R.id.v70;
      AppCompatTextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.K70;
      TooltipLabelTextView detailLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel3 == null) {
        break missingId;
      }

      id = R.id.L70;
      AppCompatTextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.pb0;
      AppCompatTextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.qb0;
      AppCompatTextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = R.id.rb0;
      AppCompatTextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      id = R.id.sb0;
      AppCompatTextView detailText10 = ViewBindings.findChildViewById(rootView, id);
      if (detailText10 == null) {
        break missingId;
      }

      id = R.id.tb0;
      AppCompatTextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.ub0;
      AppCompatTextView detailText12 = ViewBindings.findChildViewById(rootView, id);
      if (detailText12 == null) {
        break missingId;
      }

      id = R.id.vb0;
      AppCompatTextView detailText13 = ViewBindings.findChildViewById(rootView, id);
      if (detailText13 == null) {
        break missingId;
      }

      id = R.id.xf0;
      TooltipLabelTextView detailLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel4 == null) {
        break missingId;
      }

      id = R.id.Cf0;
      AppCompatTextView detailText14 = ViewBindings.findChildViewById(rootView, id);
      if (detailText14 == null) {
        break missingId;
      }

      id = R.id.Df0;
      AppCompatTextView detailText15 = ViewBindings.findChildViewById(rootView, id);
      if (detailText15 == null) {
        break missingId;
      }

      id = R.id.Xh0;
      TooltipLabelTextView detailLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel5 == null) {
        break missingId;
      }

      id = R.id.ai0;
      AppCompatTextView detailText16 = ViewBindings.findChildViewById(rootView, id);
      if (detailText16 == null) {
        break missingId;
      }

      id = R.id.bi0;
      AppCompatTextView detailText17 = ViewBindings.findChildViewById(rootView, id);
      if (detailText17 == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView detailLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel6 == null) {
        break missingId;
      }

      id = R.id.Qj0;
      TooltipLabelTextView detailLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel7 == null) {
        break missingId;
      }

      id = R.id.Sj0;
      TooltipLabelTextView detailLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel8 == null) {
        break missingId;
      }

      id = R.id.Yj0;
      TooltipLabelTextView detailLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel9 == null) {
        break missingId;
      }

      id = R.id.Zj0;
      AppCompatTextView detailText18 = ViewBindings.findChildViewById(rootView, id);
      if (detailText18 == null) {
        break missingId;
      }

      id = R.id.ak0;
      AppCompatTextView detailText19 = ViewBindings.findChildViewById(rootView, id);
      if (detailText19 == null) {
        break missingId;
      }

      id = R.id.ek0;
      AppCompatTextView detailText20 = ViewBindings.findChildViewById(rootView, id);
      if (detailText20 == null) {
        break missingId;
      }

      id = R.id.gl0;
      TooltipLabelTextView detailLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel10 == null) {
        break missingId;
      }

      id = R.id.Jl0;
      AppCompatTextView detailText21 = ViewBindings.findChildViewById(rootView, id);
      if (detailText21 == null) {
        break missingId;
      }

      id = R.id.Kl0;
      AppCompatTextView detailText22 = ViewBindings.findChildViewById(rootView, id);
      if (detailText22 == null) {
        break missingId;
      }

      id = R.id.Ep0;
      TooltipLabelTextView detailLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel11 == null) {
        break missingId;
      }

      id = R.id.Fp0;
      AppCompatTextView detailText23 = ViewBindings.findChildViewById(rootView, id);
      if (detailText23 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the lookups never check the root's own type, so a
      // root of another ViewGroup type passes them and fails at this cast.
      return new LayTooltipTodaysActivityWidgetBinding((ConstraintLayout) rootView, firstLayout,
          secondLayout, firstDivider, secondDivider, thirdDivider, fourthDivider, fifthDivider,
          sixthDivider, seventhDivider, guideline, firstIcon, secondIcon, containerLayout,
          titleText, titleLabel, subtitleText, subtitleLabel, detailText1, detailText2,
          detailLabel1, detailText3, detailText4, detailLabel2, detailText5, detailLabel3,
          detailText6, detailText7, detailText8, detailText9, detailText10, detailText11,
          detailText12, detailText13, detailLabel4, detailText14, detailText15, detailLabel5,
          detailText16, detailText17, detailLabel6, detailLabel7, detailLabel8, detailLabel9,
          detailText18, detailText19, detailText20, detailLabel10, detailText21, detailText22,
          detailLabel11, detailText23);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException instead if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with a NullPointerException, so a caller that wants to handle an
    // incompatible layout must catch that type; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
