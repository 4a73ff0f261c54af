/*
 * Holds typed references to the views of the R.layout.M7 card: a ConstraintLayout root holding a
 * CardView, a Guideline, an inner ConstraintLayout, seventeen text views and two plain divider
 * views. inflate builds the tree and passes it to bind. bind checks each child id in a fixed order
 * before calling the private constructor, so every instance comes with all fields set. getRoot
 * returns the outer ConstraintLayout for the caller to place.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Public final fields are filled once by the constructor, so callers read child views directly
 * from an instance.
 */
public final class LayFuelConsumptionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A Guideline is a ConstraintLayout helper view; here it is a required child like the others,
   * and bind fails if R.id.Lc is absent.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * An inner ConstraintLayout found by R.id.no, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * valueText1 to valueText17 are numbered in bind's lookup order, from R.id.HT to R.id.tp0.
   */
  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final AppCompatTextView valueText2;

  @NonNull
  public final AppCompatTextView valueText3;

  @NonNull
  public final AppCompatTextView valueText4;

  @NonNull
  public final AppCompatTextView valueText5;

  @NonNull
  public final AppCompatTextView valueText6;

  @NonNull
  public final AppCompatTextView valueText7;

  @NonNull
  public final AppCompatTextView valueText8;

  @NonNull
  public final AppCompatTextView valueText9;

  @NonNull
  public final AppCompatTextView valueText10;

  @NonNull
  public final AppCompatTextView valueText11;

  @NonNull
  public final AppCompatTextView valueText12;

  @NonNull
  public final AppCompatTextView valueText13;

  @NonNull
  public final AppCompatTextView valueText14;

  @NonNull
  public final AppCompatTextView valueText15;

  @NonNull
  public final AppCompatTextView valueText16;

  @NonNull
  public final AppCompatTextView valueText17;

  /**
   * Both dividers are plain View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Private, so instances come only from bind, after every child has been found; arguments follow
   * field order.
   */
  private LayFuelConsumptionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatTextView valueText1,
      @NonNull AppCompatTextView valueText2, @NonNull AppCompatTextView valueText3,
      @NonNull AppCompatTextView valueText4, @NonNull AppCompatTextView valueText5,
      @NonNull AppCompatTextView valueText6, @NonNull AppCompatTextView valueText7,
      @NonNull AppCompatTextView valueText8, @NonNull AppCompatTextView valueText9,
      @NonNull AppCompatTextView valueText10, @NonNull AppCompatTextView valueText11,
      @NonNull AppCompatTextView valueText12, @NonNull AppCompatTextView valueText13,
      @NonNull AppCompatTextView valueText14, @NonNull AppCompatTextView valueText15,
      @NonNull AppCompatTextView valueText16, @NonNull AppCompatTextView valueText17,
      @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.containerLayout = containerLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
    this.valueText13 = valueText13;
    this.valueText14 = valueText14;
    this.valueText15 = valueText15;
    this.valueText16 = valueText16;
    this.valueText17 = valueText17;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelConsumptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.M7, parent, false);
    // Adding the view after inflation keeps root as the inflated layout; inflating with
    // attachToRoot true would return the parent, and bind would then search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelConsumptionCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup first stores its id, so a break leaves the failing id behind. Example: if
    // R.id.Lc is missing, cardView is found, id becomes R.id.Lc, break exits, and the message
    // names R.id.Lc.
    missingId: {
      id = R.id.n9;
      // The lookup searches below rootView; a view with the right id but the wrong class throws
      // ClassCastException here instead of reaching the missing-id path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Lc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.no;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.HT;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      // R.id.uY, R.id.fo0, R.id.sp0 and R.id.Uw0 also appear in
      // LayFuelAbnormalSummaryCardItemBinding; lookups are scoped to each rootView, so the reuse
      // does not mix the two layouts.
      id = R.id.uY;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.zY;
      AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.AY;
      AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.BY;
      AppCompatTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.DY;
      AppCompatTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.BZ;
      AppCompatTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.CZ;
      AppCompatTextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = R.id.b30;
      AppCompatTextView valueText9 = ViewBindings.findChildViewById(rootView, id);
      if (valueText9 == null) {
        break missingId;
      }

      id = R.id.x30;
      AppCompatTextView valueText10 = ViewBindings.findChildViewById(rootView, id);
      if (valueText10 == null) {
        break missingId;
      }

      id = R.id.y30;
      AppCompatTextView valueText11 = ViewBindings.findChildViewById(rootView, id);
      if (valueText11 == null) {
        break missingId;
      }

      id = R.id.E40;
      AppCompatTextView valueText12 = ViewBindings.findChildViewById(rootView, id);
      if (valueText12 == null) {
        break missingId;
      }

      id = R.id.T40;
      AppCompatTextView valueText13 = ViewBindings.findChildViewById(rootView, id);
      if (valueText13 == null) {
        break missingId;
      }

      id = R.id.o50;
      AppCompatTextView valueText14 = ViewBindings.findChildViewById(rootView, id);
      if (valueText14 == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView valueText15 = ViewBindings.findChildViewById(rootView, id);
      if (valueText15 == null) {
        break missingId;
      }

      id = R.id.sp0;
      AppCompatTextView valueText16 = ViewBindings.findChildViewById(rootView, id);
      if (valueText16 == null) {
        break missingId;
      }

      id = R.id.tp0;
      AppCompatTextView valueText17 = ViewBindings.findChildViewById(rootView, id);
      if (valueText17 == null) {
        break missingId;
      }

      // The divider lookups come last, so when a text view is also missing, the text view's id is
      // the one reported.
      id = R.id.Js0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.Uw0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Runs only when all twenty-three lookups returned views.
      return new LayFuelConsumptionCardBinding((ConstraintLayout) rootView, cardView, guideline,
          containerLayout, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6,
          valueText7, valueText8, valueText9, valueText10, valueText11, valueText12, valueText13,
          valueText14, valueText15, valueText16, valueText17, divider1, divider2);
    }
    // Converts the failing numeric id to its package:type/entry name; getResourceName throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as NullPointerException carrying the fixed prefix plus the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
