/*
 * Holds typed references to the views of the R.layout.K7 card: a ConstraintLayout root holding a
 * CardView, an image, an inner ConstraintLayout, twenty-one text views and six plain divider
 * views. The static inflate method builds the view tree and hands it to bind. bind looks up every
 * child by id in a fixed order and only then calls the private constructor, so a built instance
 * has every field filled. Callers either go through inflate or pass an already inflated tree to
 * bind, and then use getRoot to place the outer layout.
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
 * Fields are public and final and are set once by the constructor, so callers read child views
 * straight off an instance instead of searching the tree again.
 */
public final class LayFuelAbnormalSummaryCardItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot; its ConstraintLayout type is enforced by the cast in bind, not
   * by the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A second ConstraintLayout, distinct from rootView, found below it by R.id.oo.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * valueText1 to valueText21 are numbered in the order bind looks them up, from R.id.TQ through
   * R.id.sp0.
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

  @NonNull
  public final AppCompatTextView valueText18;

  @NonNull
  public final AppCompatTextView valueText19;

  @NonNull
  public final AppCompatTextView valueText20;

  @NonNull
  public final AppCompatTextView valueText21;

  /**
   * The six dividers are typed as plain View, so their lookups accept any view class, while every
   * text view must be an AppCompatTextView.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a view; arguments follow field order.
   */
  private LayFuelAbnormalSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatTextView valueText1,
      @NonNull AppCompatTextView valueText2, @NonNull AppCompatTextView valueText3,
      @NonNull AppCompatTextView valueText4, @NonNull AppCompatTextView valueText5,
      @NonNull AppCompatTextView valueText6, @NonNull AppCompatTextView valueText7,
      @NonNull AppCompatTextView valueText8, @NonNull AppCompatTextView valueText9,
      @NonNull AppCompatTextView valueText10, @NonNull AppCompatTextView valueText11,
      @NonNull AppCompatTextView valueText12, @NonNull AppCompatTextView valueText13,
      @NonNull AppCompatTextView valueText14, @NonNull AppCompatTextView valueText15,
      @NonNull AppCompatTextView valueText16, @NonNull AppCompatTextView valueText17,
      @NonNull AppCompatTextView valueText18, @NonNull AppCompatTextView valueText19,
      @NonNull AppCompatTextView valueText20, @NonNull AppCompatTextView valueText21,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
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
    this.valueText18 = valueText18;
    this.valueText19 = valueText19;
    this.valueText20 = valueText20;
    this.valueText21 = valueText21;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelAbnormalSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params during inflation
    // without adding the view yet.
    View root = inflater.inflate(R.layout.K7, parent, false);
    // Attaching by hand keeps root as the inflated view; inflating with attachToRoot true would
    // return the parent instead, and bind would then search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelAbnormalSummaryCardItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is assigned before each lookup, so when break leaves the block, id still holds the one
    // that failed. Example: if R.id.TQ is absent, the first three lookups succeed, id is R.id.TQ
    // at the break, and the exception names it.
    missingId: {
      id = R.id.E6;
      // findChildViewById searches below rootView; a view found with the wrong class throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.TQ;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.UQ;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.VQ;
      AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.WQ;
      AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      // R.id.uY is also the id of valueText2 in LayFuelConsumptionCardBinding; each lookup is
      // scoped to its own rootView, so the two layouts do not share views.
      id = R.id.uY;
      AppCompatTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.a30;
      AppCompatTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.R90;
      AppCompatTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.Y90;
      AppCompatTextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = R.id.aa0;
      AppCompatTextView valueText9 = ViewBindings.findChildViewById(rootView, id);
      if (valueText9 == null) {
        break missingId;
      }

      id = R.id.od0;
      AppCompatTextView valueText10 = ViewBindings.findChildViewById(rootView, id);
      if (valueText10 == null) {
        break missingId;
      }

      id = R.id.pd0;
      AppCompatTextView valueText11 = ViewBindings.findChildViewById(rootView, id);
      if (valueText11 == null) {
        break missingId;
      }

      id = R.id.qd0;
      AppCompatTextView valueText12 = ViewBindings.findChildViewById(rootView, id);
      if (valueText12 == null) {
        break missingId;
      }

      id = R.id.rd0;
      AppCompatTextView valueText13 = ViewBindings.findChildViewById(rootView, id);
      if (valueText13 == null) {
        break missingId;
      }

      id = R.id.Qn0;
      AppCompatTextView valueText14 = ViewBindings.findChildViewById(rootView, id);
      if (valueText14 == null) {
        break missingId;
      }

      id = R.id.Rn0;
      AppCompatTextView valueText15 = ViewBindings.findChildViewById(rootView, id);
      if (valueText15 == null) {
        break missingId;
      }

      id = R.id.Sn0;
      AppCompatTextView valueText16 = ViewBindings.findChildViewById(rootView, id);
      if (valueText16 == null) {
        break missingId;
      }

      id = R.id.Tn0;
      AppCompatTextView valueText17 = ViewBindings.findChildViewById(rootView, id);
      if (valueText17 == null) {
        break missingId;
      }

      id = R.id.Un0;
      AppCompatTextView valueText18 = ViewBindings.findChildViewById(rootView, id);
      if (valueText18 == null) {
        break missingId;
      }

      id = R.id.Vn0;
      AppCompatTextView valueText19 = ViewBindings.findChildViewById(rootView, id);
      if (valueText19 == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView valueText20 = ViewBindings.findChildViewById(rootView, id);
      if (valueText20 == null) {
        break missingId;
      }

      id = R.id.sp0;
      AppCompatTextView valueText21 = ViewBindings.findChildViewById(rootView, id);
      if (valueText21 == null) {
        break missingId;
      }

      // The divider lookups run after all the text views, so a layout missing both a text view and
      // a divider reports the text view's id.
      id = R.id.ms0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ns0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.Fv0;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.Rw0;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.Sw0;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.Uw0;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the cast of rootView is the one check left that
      // the missing-id path does not cover.
      return new LayFuelAbnormalSummaryCardItemBinding((ConstraintLayout) rootView, cardView,
          imageView, containerLayout, valueText1, valueText2, valueText3, valueText4, valueText5,
          valueText6, valueText7, valueText8, valueText9, valueText10, valueText11, valueText12,
          valueText13, valueText14, valueText15, valueText16, valueText17, valueText18, valueText19,
          valueText20, valueText21, divider1, divider2, divider3, divider4, divider5, divider6);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller catching by type must catch
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
