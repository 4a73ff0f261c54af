/*
 * Binds the views of the R.layout.pe layout to typed, final fields, so callers get a card view, a
 * guideline, two image views, a nested ConstraintLayout, two LinearLayouts, four progress bars,
 * thirty-two text views and two plain spacer views without repeated lookups. Callers either call
 * inflate, which inflates the layout and then hands the root to bind, or call bind on a view they
 * already hold. bind looks up all forty-five children by fixed ids in a fixed order and stops at
 * the first one that is absent, naming its id in a NullPointerException. The private constructor
 * runs only after every lookup succeeds, so a built instance never holds a null view.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTravelSummaryCardItemBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind obtains it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child found under one fixed id in bind; the field's type is the
   * type bind expects that view to have.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final AppCompatTextView textView24;

  @NonNull
  public final AppCompatTextView textView25;

  @NonNull
  public final AppCompatTextView textView26;

  @NonNull
  public final AppCompatTextView textView27;

  @NonNull
  public final AppCompatTextView textView28;

  @NonNull
  public final AppCompatTextView textView29;

  @NonNull
  public final AppCompatTextView textView30;

  @NonNull
  public final AppCompatTextView textView31;

  @NonNull
  public final AppCompatTextView textView32;

  /**
   * Typed only as View, so the layout may put any view class under this id and bind will still
   * accept it.
   */
  @NonNull
  public final View topSpace;

  @NonNull
  public final View bottomSpace;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after each of
   * its null checks has passed.
   */
  private LayTravelSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView14,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16,
      @NonNull AppCompatTextView textView17, @NonNull AppCompatTextView textView18,
      @NonNull AppCompatTextView textView19, @NonNull AppCompatTextView textView20,
      @NonNull AppCompatTextView textView21, @NonNull AppCompatTextView textView22,
      @NonNull AppCompatTextView textView23, @NonNull AppCompatTextView textView24,
      @NonNull AppCompatTextView textView25, @NonNull AppCompatTextView textView26,
      @NonNull AppCompatTextView textView27, @NonNull AppCompatTextView textView28,
      @NonNull AppCompatTextView textView29, @NonNull AppCompatTextView textView30,
      @NonNull AppCompatTextView textView31, @NonNull AppCompatTextView textView32,
      @NonNull View topSpace, @NonNull View bottomSpace) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
  }

  /**
   * Returns the view passed to bind, not a copy; for an instance made by inflate this is the
   * freshly inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The attachToParent flag decides whether the new root is added to parent; parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static LayTravelSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root using the parent's layout
    // parameters without attaching it, so the addView call below is the only place the view is
    // attached.
    View root = inflater.inflate(R.layout.pe, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null here, so a null parent must go with
      // attachToParent false.
      parent.addView(root);
    }
    // bind runs after any addView call, so a missing child id still throws even though the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as it is a ConstraintLayout and contains every
   * required child id; otherwise it throws instead of returning a partly filled binding.
   */
  @NonNull
  public static LayTravelSummaryCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each check below stores the id it tries in id before the lookup, so when a break leaves the
    // block, id still holds the id of the view that was not found.
    missingId: {
      // Lookup order only decides which missing id is reported when several are missing; the first
      // absent one in this sequence wins.
      id = R.id.D6;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
      // the root view's own id is never matched here.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        // For example, if no view with R.id.D6 exists, the block is left at once with id equal to
        // R.id.D6, and no later lookup runs.
        break missingId;
      }

      id = R.id.Dc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ig;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.oo;
      // A nested ConstraintLayout, distinct from the root; its id is looked up like any other
      // child.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mq;
      // The two LinearLayouts are found by separate ids; if both were missing, only R.id.mq would
      // be reported, since it is checked first.
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.uy;
      // The four progress bars are checked in sequence under their own ids; the cast is implied by
      // the generic lookup, so a view of a different class under one of these ids would fail with
      // a ClassCastException rather than a null.
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.vy;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.zy;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.Ay;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.lT;
      // The thirty-two text view lookups follow the same pattern: assign the id, search, and break
      // on null.
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.nT;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.v00;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.D00;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.E00;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.F00;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.G00;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.H00;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.I00;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.J00;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.T40;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.b50;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.R50;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.V50;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.y90;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.A90;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tf0;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.vf0;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.uh0;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.Ch0;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.Dh0;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.Eh0;
      AppCompatTextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.Fh0;
      AppCompatTextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.Gh0;
      AppCompatTextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.Hh0;
      AppCompatTextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.Ih0;
      AppCompatTextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.Uh0;
      AppCompatTextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.Wh0;
      AppCompatTextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.Dl0;
      AppCompatTextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.El0;
      AppCompatTextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.eo0;
      AppCompatTextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.Js0;
      // Declared as View, so any view type under this id passes; only its absence fails.
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.bt0;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups returned non-null views; the cast throws
      // ClassCastException if the bound root is not a ConstraintLayout.
      return new LayTravelSummaryCardItemBinding((ConstraintLayout) rootView, cardView, guideline,
          imageView1, imageView2, contentLayout, leftLayout, rightLayout, progressBar1, progressBar2,
          progressBar3, progressBar4, textView1, textView2, textView3, textView4, textView5,
          textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13,
          textView14, textView15, textView16, textView17, textView18, textView19, textView20,
          textView21, textView22, textView23, textView24, textView25, textView26, textView27,
          textView28, textView29, textView30, textView31, textView32, topSpace, bottomSpace);
    }
    // Turns the numeric id left in id into its resource name, in Android's package:type/entry
    // form, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if cardView and guideline are found but the lookup for R.id.Ke fails, id is
    // R.id.Ke here and the message is built from that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
