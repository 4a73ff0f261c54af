/*
 * Binds the views of one inflated job-detail layout to typed fields, so callers reach them without
 * repeated lookups. The static bind method is the only way to build an instance. It looks up each
 * required child of the given root by resource id, in a fixed order, and stops at the first one
 * not found, throwing with that id's resource name. When every lookup succeeds, it passes the
 * views to the private constructor, which stores them. getRoot hands back the root. The field
 * references never change after construction.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Every public field is final and set once by the constructor, so a binding stays tied to the
 * views of the single root it was built from. To bind another inflated layout, call bind again.
 */
public final class LayJobDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final CardView cardView;

  /**
   * Not found by a child lookup: bind fills this with the root itself, so contentLayout and
   * getRoot() return the same object.
   */
  public final ConstraintLayout contentLayout;

  public final Guideline guideline;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  public final AppCompatImageView imageView5;

  public final AppCompatImageView imageView6;

  public final RecyclerView recyclerView;

  public final View separatorView1;

  public final View separatorView2;

  public final View separatorView3;

  public final View separatorView4;

  public final ShimmerFrameLayout shimmerLayout;

  public final TooltipLabelTextView tooltipTextView1;

  public final TooltipLabelTextView tooltipTextView2;

  public final TooltipLabelTextView tooltipTextView3;

  public final TooltipLabelTextView tooltipTextView4;

  public final TooltipLabelTextView tooltipTextView5;

  public final TooltipLabelTextView tooltipTextView6;

  public final TooltipLabelTextView tooltipTextView7;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final AppCompatTextView textView8;

  public final AppCompatTextView textView9;

  /**
   * Private, so instances come only from bind, which passes only non-null views. The parameter
   * order follows the lookup order in bind, not the field order. Many neighbouring parameters
   * share a type, so two swapped arguments would still compile but bind fields to the wrong views.
   */
  private LayJobDetailBinding(ConstraintLayout rootView, CardView cardView,
      Guideline guideline, AppCompatImageView imageView1,
      AppCompatImageView imageView2, AppCompatImageView imageView3,
      AppCompatImageView imageView4, AppCompatImageView imageView5,
      AppCompatImageView imageView6, View separatorView1,
      View separatorView2, View separatorView3, View separatorView4,
      ConstraintLayout contentLayout, ShimmerFrameLayout shimmerLayout,
      RecyclerView recyclerView, TooltipLabelTextView tooltipTextView1,
      AppCompatTextView textView1, TooltipLabelTextView tooltipTextView2,
      AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, TooltipLabelTextView tooltipTextView3,
      AppCompatTextView textView5, TooltipLabelTextView tooltipTextView4,
      AppCompatTextView textView6, TooltipLabelTextView tooltipTextView5,
      AppCompatTextView textView7, TooltipLabelTextView tooltipTextView6,
      AppCompatTextView textView8, TooltipLabelTextView tooltipTextView7,
      AppCompatTextView textView9) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.recyclerView = recyclerView;
    this.separatorView1 = separatorView1;
    this.separatorView2 = separatorView2;
    this.separatorView3 = separatorView3;
    this.separatorView4 = separatorView4;
    this.shimmerLayout = shimmerLayout;
    this.tooltipTextView1 = tooltipTextView1;
    this.textView1 = textView1;
    this.tooltipTextView2 = tooltipTextView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tooltipTextView3 = tooltipTextView3;
    this.textView5 = textView5;
    this.tooltipTextView4 = tooltipTextView4;
    this.textView6 = textView6;
    this.tooltipTextView5 = tooltipTextView5;
    this.textView7 = textView7;
    this.tooltipTextView6 = tooltipTextView6;
    this.textView8 = textView8;
    this.tooltipTextView7 = tooltipTextView7;
    this.textView9 = textView9;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  /**
   * Needs a ConstraintLayout root that holds a view of the matching type under every listed id; it
   * inflates nothing. A missing id ends in a NullPointerException. A root of another class fails
   * with a ClassCastException at the cast below. A view of the wrong class under an id fails at
   * its own assignment, because the generic lookup's result is cast to the declared variable type.
   */
  public static LayJobDetailBinding bind(View rootView) {
    // Declared outside the labelled block so that, after any break, it still holds the id whose
    // lookup just failed, which the error message reports.
    int id;
    // Each failed check breaks out of this block to the throw below. The block can only be left
    // normally through the return, so the throw runs only when a lookup returned null.
    missingId: {
      // Each step sets id before its lookup, so the order of steps decides which view is reported
      // when several are absent: the first one in this sequence wins.
      id = R.id.d6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Lc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Fg;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.kk;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Zl;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.am;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.bm;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.cm;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.fp;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.rp;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      id = R.id.zp;
      View separatorView3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView3 == null) {
        break missingId;
      }

      id = R.id.Ap;
      View separatorView4 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView4 == null) {
        break missingId;
      }

      // The cast sits midway through the lookups. If an earlier lookup failed, the
      // NullPointerException comes first. A non-ConstraintLayout root that holds the card,
      // guideline, images and separators fails here with a ClassCastException, before the later
      // lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The lookups after the cast still search under rootView, not contentLayout, though both
      // name the same object.
      id = R.id.ow;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.TM;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.uV;
      TooltipLabelTextView tooltipTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView1 == null) {
        break missingId;
      }

      id = R.id.vV;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.v60;
      TooltipLabelTextView tooltipTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView2 == null) {
        break missingId;
      }

      id = R.id.w60;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.x60;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.B60;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.na0;
      TooltipLabelTextView tooltipTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView3 == null) {
        break missingId;
      }

      id = R.id.pa0;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.pn0;
      TooltipLabelTextView tooltipTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView4 == null) {
        break missingId;
      }

      id = R.id.qn0;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.Eo0;
      TooltipLabelTextView tooltipTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView5 == null) {
        break missingId;
      }

      id = R.id.Go0;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.Uo0;
      TooltipLabelTextView tooltipTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView6 == null) {
        break missingId;
      }

      id = R.id.Vo0;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.Lp0;
      TooltipLabelTextView tooltipTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView7 == null) {
        break missingId;
      }

      // Last of the 30 child lookups; once it passes, every argument the constructor needs is
      // non-null.
      id = R.id.Mp0;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as contentLayout. The argument list must match the
      // constructor's parameter order exactly, since same-typed neighbours would not be caught by
      // the compiler if swapped.
      return new LayJobDetailBinding((ConstraintLayout) rootView, cardView, guideline, imageView1,
          imageView2, imageView3, imageView4, imageView5, imageView6, separatorView1,
          separatorView2, separatorView3, separatorView4, contentLayout, shimmerLayout,
          recyclerView, tooltipTextView1, textView1, tooltipTextView2, textView2, textView3,
          textView4, tooltipTextView3, textView5, tooltipTextView4, textView6, tooltipTextView5,
          textView7, tooltipTextView6, textView8, tooltipTextView7, textView9);
    }
    // Example: if the lookup for R.id.kk returned null, id still holds R.id.kk here, and
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing view, because later ids in the sequence were
    // never checked; supplying that one view can expose the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
