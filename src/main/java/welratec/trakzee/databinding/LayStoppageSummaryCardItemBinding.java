/*
 * Holds typed references to the views of one stoppage summary card, so callers can reach them
 * without repeated id lookups. inflate builds the view tree from the layout resource without
 * attaching it, adds it to the parent when asked, and then hands it to bind. bind looks up each
 * child id in a fixed order and passes the results to the private constructor. Only iconFirst,
 * contentLayout, summaryText1, summaryText17 and divider must be present. Every other field is
 * null whenever its id is absent, so callers must null-check the @Nullable fields before touching
 * them.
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
 * Implements ViewBinding so that getRoot yields the ConstraintLayout at the top of the card; every
 * public field is a view found beneath that root.
 */
public final class LayStoppageSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final CardView cardPrimary;

  @Nullable
  public final CardView cardSecondary;

  /**
   * Required: bind throws rather than build a binding in which this icon is missing, so callers
   * may use it without a null check.
   */
  @NonNull
  public final AppCompatImageView iconFirst;

  @Nullable
  public final AppCompatImageView iconSecond;

  @Nullable
  public final AppCompatImageView iconThird;

  @Nullable
  public final AppCompatImageView iconFourth;

  @Nullable
  public final AppCompatImageView iconFifth;

  @Nullable
  public final AppCompatImageView iconSixth;

  /**
   * Required, and distinct from the root: it is found by id beneath rootView, not cast from it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView summaryText1;

  @Nullable
  public final AppCompatTextView summaryText2;

  @Nullable
  public final AppCompatTextView summaryText3;

  @Nullable
  public final AppCompatTextView summaryText4;

  @Nullable
  public final AppCompatTextView summaryText5;

  @Nullable
  public final AppCompatTextView summaryText6;

  @Nullable
  public final AppCompatTextView summaryText7;

  @Nullable
  public final AppCompatTextView summaryText8;

  @Nullable
  public final AppCompatTextView summaryText9;

  @Nullable
  public final AppCompatTextView summaryText10;

  @Nullable
  public final AppCompatTextView summaryText11;

  @Nullable
  public final AppCompatTextView summaryText12;

  @Nullable
  public final AppCompatTextView summaryText13;

  @Nullable
  public final AppCompatTextView summaryText14;

  @Nullable
  public final AppCompatTextView summaryText15;

  @Nullable
  public final AppCompatTextView summaryText16;

  /**
   * Required, unlike summaryText2 through summaryText16, so it is the only summary text besides
   * summaryText1 that is guaranteed non-null.
   */
  @NonNull
  public final AppCompatTextView summaryText17;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which has already null-checked the five required
   * views; each argument is stored as given.
   */
  private LayStoppageSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @Nullable CardView cardPrimary, @Nullable CardView cardSecondary,
      @NonNull AppCompatImageView iconFirst, @Nullable AppCompatImageView iconSecond,
      @Nullable AppCompatImageView iconThird, @Nullable AppCompatImageView iconFourth,
      @Nullable AppCompatImageView iconFifth, @Nullable AppCompatImageView iconSixth,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView summaryText1,
      @Nullable AppCompatTextView summaryText2, @Nullable AppCompatTextView summaryText3,
      @Nullable AppCompatTextView summaryText4, @Nullable AppCompatTextView summaryText5,
      @Nullable AppCompatTextView summaryText6, @Nullable AppCompatTextView summaryText7,
      @Nullable AppCompatTextView summaryText8, @Nullable AppCompatTextView summaryText9,
      @Nullable AppCompatTextView summaryText10, @Nullable AppCompatTextView summaryText11,
      @Nullable AppCompatTextView summaryText12, @Nullable AppCompatTextView summaryText13,
      @Nullable AppCompatTextView summaryText14, @Nullable AppCompatTextView summaryText15,
      @Nullable AppCompatTextView summaryText16, @NonNull AppCompatTextView summaryText17,
      @NonNull View divider) {
    this.rootView = rootView;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.contentLayout = contentLayout;
    this.summaryText1 = summaryText1;
    this.summaryText2 = summaryText2;
    this.summaryText3 = summaryText3;
    this.summaryText4 = summaryText4;
    this.summaryText5 = summaryText5;
    this.summaryText6 = summaryText6;
    this.summaryText7 = summaryText7;
    this.summaryText8 = summaryText8;
    this.summaryText9 = summaryText9;
    this.summaryText10 = summaryText10;
    this.summaryText11 = summaryText11;
    this.summaryText12 = summaryText12;
    this.summaryText13 = summaryText13;
    this.summaryText14 = summaryText14;
    this.summaryText15 = summaryText15;
    this.summaryText16 = summaryText16;
    this.summaryText17 = summaryText17;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, parent may be null and the caller must attach the returned
   * getRoot() itself.
   */
  @NonNull
  public static LayStoppageSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs because it casts its argument to ConstraintLayout.
    View root = inflater.inflate(R.layout.Ub, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so when this branch runs parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStoppageSummaryCardItemBinding bind(@NonNull View rootView) {
    // Views without a null check are optional in this layout; a missing required
    // view breaks out with its id.
    int id;
    missingId: {
      id = R.id.w6;
      // findChildViewById returns null when nothing matches; for optional views like this one the
      // null is passed on to the constructor unchecked.
      CardView cardPrimary = ViewBindings.findChildViewById(rootView, id);

      id = R.id.E6;
      CardView cardSecondary = ViewBindings.findChildViewById(rootView, id);

      id = R.id.Ke;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      // This is the first required check, so a missing iconFirst skips every later lookup.
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.oi;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);

      id = R.id.Di;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sk;
      AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tk;
      AppCompatImageView iconFifth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.xk;
      AppCompatImageView iconSixth = ViewBindings.findChildViewById(rootView, id);

      id = R.id.oo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.HR;
      AppCompatTextView summaryText1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText1 == null) {
        break missingId;
      }

      id = R.id.kT;
      AppCompatTextView summaryText2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lT;
      AppCompatTextView summaryText3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.uY;
      AppCompatTextView summaryText4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.hZ;
      AppCompatTextView summaryText5 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.I80;
      AppCompatTextView summaryText6 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.x90;
      AppCompatTextView summaryText7 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.y90;
      AppCompatTextView summaryText8 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.B90;
      AppCompatTextView summaryText9 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.C90;
      AppCompatTextView summaryText10 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tf0;
      AppCompatTextView summaryText11 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.zh0;
      AppCompatTextView summaryText12 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.Uh0;
      AppCompatTextView summaryText13 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ei0;
      AppCompatTextView summaryText14 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gm0;
      AppCompatTextView summaryText15 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rm0;
      AppCompatTextView summaryText16 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fo0;
      AppCompatTextView summaryText17 = ViewBindings.findChildViewById(rootView, id);
      // A missing summaryText17 fails the bind even when all sixteen earlier summary texts were
      // found.
      if (summaryText17 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all five required lookups succeed; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new LayStoppageSummaryCardItemBinding((ConstraintLayout) rootView, cardPrimary,
          cardSecondary, iconFirst, iconSecond, iconThird, iconFourth, iconFifth, iconSixth,
          contentLayout, summaryText1, summaryText2, summaryText3, summaryText4, summaryText5,
          summaryText6, summaryText7, summaryText8, summaryText9, summaryText10, summaryText11,
          summaryText12, summaryText13, summaryText14, summaryText15, summaryText16, summaryText17,
          divider);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message
    // identifies the missing view in readable terms.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after the labelled block exits by break, since the success path returns from
    // inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
