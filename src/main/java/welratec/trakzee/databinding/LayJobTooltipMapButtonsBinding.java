/*
 * Holds typed references to 20 views of a layout whose root is a LinearLayout: ten card views,
 * seven image views, two text views, and the root itself again as linearSection. Only bind creates
 * instances, and there is no inflate method here, so the caller must inflate the layout and pass
 * its root in. bind looks up each ID in order and throws on the first one missing, so a returned
 * instance has every field set.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Fields are final and filled once in bind, so they keep referring to the views found at bind time
 * even if the tree changes later.
 */
public final class LayJobTooltipMapButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final CardView cardView9;

  @NonNull
  public final CardView cardView10;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final AppCompatImageView imageView7;

  /**
   * Refers to the same object as rootView, so this field and getRoot are interchangeable; it is
   * not looked up by ID.
   */
  @NonNull
  public final LinearLayout linearSection;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Private and reached only from bind, with arguments in field order; the cards share one type
   * and the images another, so swapped arguments would compile and bind the wrong views.
   */
  private LayJobTooltipMapButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull CardView cardView5, @NonNull CardView cardView6,
      @NonNull CardView cardView7, @NonNull CardView cardView8, @NonNull CardView cardView9,
      @NonNull CardView cardView10, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
      @NonNull AppCompatImageView imageView6, @NonNull AppCompatImageView imageView7,
      @NonNull LinearLayout linearSection, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.cardView8 = cardView8;
    this.cardView9 = cardView9;
    this.cardView10 = cardView10;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearSection = linearSection;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ViewGroup for any lookup to succeed, since views are searched below the
   * root and not on the root itself; the cards are tried in numeric order, so cardView10 comes
   * after cardView9.
   */
  @NonNull
  public static LayJobTooltipMapButtonsBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // On a missing view, break leaves the block with id holding that view's ID and skips the
    // return.
    missingId: {
      id = R.id.Q1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.i2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.q2;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.t2;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.u2;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.v2;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.x2;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.L2;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.M2;
      CardView cardView9 = ViewBindings.findChildViewById(rootView, id);
      if (cardView9 == null) {
        break missingId;
      }

      id = R.id.m3;
      CardView cardView10 = ViewBindings.findChildViewById(rootView, id);
      if (cardView10 == null) {
        break missingId;
      }

      // The seven image lookups follow all ten cards, so a layout lacking both imageView1 and
      // cardView3 reports cardView3.
      id = R.id.xd;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.Dd;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Jh;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.Sh;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.Xh;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ni;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.Yi;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // Cast with no lookup, placed after the 17 card and image lookups: a ViewGroup root of
      // another class that has those children fails here with ClassCastException, while one
      // missing a child fails earlier with the NullPointerException below.
      LinearLayout linearSection = (LinearLayout) rootView;

      // The two text views are the last checks; reaching this point means the root is a
      // LinearLayout.
      id = R.id.Bq0;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.Nq0;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; that cast cannot fail, since the same
      // cast already succeeded above.
      return new LayJobTooltipMapButtonsBinding((LinearLayout) rootView, cardView1, cardView2,
          cardView3, cardView4, cardView5, cardView6, cardView7, cardView8, cardView9, cardView10,
          imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          linearSection, textView1, textView2);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message,
    // and throwing means no partly bound instance is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
