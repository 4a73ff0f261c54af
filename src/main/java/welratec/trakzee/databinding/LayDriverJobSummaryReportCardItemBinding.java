/*
 * Gives typed access to the views of the job summary report card item layout R.layout.Z6: a card,
 * a status icon, a details layout, seventeen detail text views and a divider. inflate builds the
 * tree and passes the root to bind, which performs twenty id lookups in a fixed order and throws
 * at the first that fails. The detail texts are numbered by lookup order, so detailText1 is the
 * view with id VR and detailText17 the view with id op0. All fields are final and set once, tying
 * each binding to one inflated tree that getRoot returns.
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

public final class LayDriverJobSummaryReportCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final ConstraintLayout detailsLayout;

  /**
   * Numbered slots 1 to 17 follow the lookup order in bind. Inserting a view means renumbering the
   * later fields, constructor parameters and the return call together.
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

  /**
   * The divider shares id Js0 with the alert card bindings and is looked up last.
   */
  @NonNull
  public final View divider;

  /**
   * Takes twenty-one parameters in the order the fields are declared. bind passes them by
   * position, so swapping two of the same type would still compile but bind the wrong views.
   */
  private LayDriverJobSummaryReportCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull AppCompatImageView statusIcon,
      @NonNull ConstraintLayout detailsLayout, @NonNull AppCompatTextView detailText1,
      @NonNull AppCompatTextView detailText2, @NonNull AppCompatTextView detailText3,
      @NonNull AppCompatTextView detailText4, @NonNull AppCompatTextView detailText5,
      @NonNull AppCompatTextView detailText6, @NonNull AppCompatTextView detailText7,
      @NonNull AppCompatTextView detailText8, @NonNull AppCompatTextView detailText9,
      @NonNull AppCompatTextView detailText10, @NonNull AppCompatTextView detailText11,
      @NonNull AppCompatTextView detailText12, @NonNull AppCompatTextView detailText13,
      @NonNull AppCompatTextView detailText14, @NonNull AppCompatTextView detailText15,
      @NonNull AppCompatTextView detailText16, @NonNull AppCompatTextView detailText17,
      @NonNull View divider) {
    this.rootView = rootView;
    this.card = card;
    this.statusIcon = statusIcon;
    this.detailsLayout = detailsLayout;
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
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDriverJobSummaryReportCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent afterwards, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.Z6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be called on a view inflated elsewhere, as long as the tree holds all twenty ids
   * and its root is a ConstraintLayout.
   */
  @NonNull
  public static LayDriverJobSummaryReportCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.I5;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Here the details layout has id nn, while both alert card bindings use oo.
      id = R.id.nn;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Ids VR through op0 are read in field order. A layout that drops detailText8's id V10
      // throws naming V10, after seven text views and the three views above have been found and
      // then discarded.
      id = R.id.VR;
      AppCompatTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.XR;
      AppCompatTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.WV;
      AppCompatTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.aW;
      AppCompatTextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.DY;
      AppCompatTextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.T10;
      AppCompatTextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.V10;
      AppCompatTextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = R.id.t60;
      AppCompatTextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      id = R.id.z60;
      AppCompatTextView detailText10 = ViewBindings.findChildViewById(rootView, id);
      if (detailText10 == null) {
        break missingId;
      }

      id = R.id.G60;
      AppCompatTextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.Ck0;
      AppCompatTextView detailText12 = ViewBindings.findChildViewById(rootView, id);
      if (detailText12 == null) {
        break missingId;
      }

      id = R.id.Ek0;
      AppCompatTextView detailText13 = ViewBindings.findChildViewById(rootView, id);
      if (detailText13 == null) {
        break missingId;
      }

      // The last four texts use ids lp0, mp0, np0 and op0. Each is checked separately, so a layout
      // missing any one of them fails the whole bind rather than leaving a field null.
      id = R.id.lp0;
      AppCompatTextView detailText14 = ViewBindings.findChildViewById(rootView, id);
      if (detailText14 == null) {
        break missingId;
      }

      id = R.id.mp0;
      AppCompatTextView detailText15 = ViewBindings.findChildViewById(rootView, id);
      if (detailText15 == null) {
        break missingId;
      }

      id = R.id.np0;
      AppCompatTextView detailText16 = ViewBindings.findChildViewById(rootView, id);
      if (detailText16 == null) {
        break missingId;
      }

      id = R.id.op0;
      AppCompatTextView detailText17 = ViewBindings.findChildViewById(rootView, id);
      if (detailText17 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all twenty lookups, so a root of another type
      // throws ClassCastException here rather than the missing-view message.
      return new LayDriverJobSummaryReportCardItemBinding((ConstraintLayout) rootView, card,
          statusIcon, detailsLayout, detailText1, detailText2, detailText3, detailText4, detailText5,
          detailText6, detailText7, detailText8, detailText9, detailText10, detailText11,
          detailText12, detailText13, detailText14, detailText15, detailText16, detailText17,
          divider);
    }
    // id still holds the lookup that failed. getResourceName turns it into the package:type/entry
    // form, so the message shows the resource entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a mismatch between this binding and its layout surfaces the
    // moment bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
