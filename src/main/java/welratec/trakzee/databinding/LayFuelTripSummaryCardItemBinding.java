/*
 * Wraps one inflated card layout so callers reach its child views through typed final fields
 * instead of repeated lookups. inflate turns the layout resource into a view tree and hands the
 * root to bind. bind looks up thirty-nine child views by resource ID in a fixed order, stops at
 * the first one that is absent, and otherwise passes the root and every child to the private
 * constructor. The constructor only stores references, so each field is non-null once an instance
 * exists, and getRoot returns the same root view that bind received. Instances are created only
 * through bind, either directly or via inflate.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayFuelTripSummaryCardItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view handed to bind. It is kept private and reached
   * through getRoot, so the ViewBinding interface is the only way to get at it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found under R.id.E6. Like every public field here it is assigned once in the constructor and
   * never reassigned, so a holder of the binding can keep these references for as long as it keeps
   * the binding.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  /**
   * A second ConstraintLayout nested inside the root and distinct from rootLayout. The view at its
   * ID must really be a ConstraintLayout, or the typed lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The three progress bars are looked up one after another in bind, so if more than one is
   * missing, the first one in that order decides which ID the error names.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * The twenty-seven text views are numbered in the order bind looks them up. Renaming or
   * reordering them must be matched both in bind and in the constructor's argument order.
   */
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

  /**
   * The separators are typed as plain View, so a view of any class at their IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  /**
   * Private, so bind is the only place that builds an instance. The arguments are positional and
   * must stay in the same order as the call in bind: many of them share a type, so a swap would
   * still compile and wire the wrong view to a field.
   */
  private LayFuelTripSummaryCardItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CardView cardView, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
      @NonNull AppCompatImageView icon4, @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatTextView textView14, @NonNull AppCompatTextView textView15,
      @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView textView17,
      @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView textView19,
      @NonNull AppCompatTextView textView20, @NonNull AppCompatTextView textView21,
      @NonNull AppCompatTextView textView22, @NonNull AppCompatTextView textView23,
      @NonNull AppCompatTextView textView24, @NonNull AppCompatTextView textView25,
      @NonNull AppCompatTextView textView26, @NonNull AppCompatTextView textView27,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3) {
    // Stores the root exactly as bind cast it; no copying or further lookup happens here.
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.contentLayout = contentLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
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
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
  }

  /**
   * Returns the stored root, the same object given to bind, so code that knows only the
   * ViewBinding interface can still reach the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static LayFuelTripSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false. The inflater can then build layout params for the
    // root from parent without attaching it, and the return value is the layout root itself rather
    // than parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.e8, parent, false);
    // When this is false, the root comes back unattached and the caller decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a layout that lacks a required ID fails here
    // rather than later, when a field is first used.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. rootView must itself be a ConstraintLayout, because the
   * constructor call casts it, and it must contain every required ID among its descendants.
   */
  @NonNull
  public static LayFuelTripSummaryCardItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // The labelled block gives every failed lookup a single exit. Each null check breaks out to
    // the error path after the block, and only a run in which all lookups succeed reaches the
    // return inside it.
    missingId: {
      // Each step assigns id before its lookup, so the order of these steps is the order in which
      // missing views are detected and reported.
      id = R.id.E6;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID. Its result type is inferred from the variable, so a view of another class at this
      // ID throws ClassCastException here instead of reaching the null check.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        // For example, if the card view is found but R.id.Ke is absent, id still equals R.id.Ke
        // after this break, so the message names that ID and the remaining lookups are never
        // attempted.
        break missingId;
      }

      id = R.id.Gh;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.Hh;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.fj;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.uy;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.zy;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.Ay;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.HR;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.kT;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.lT;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.xW;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.yW;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.T40;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.b50;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.s50;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.t50;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.u50;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.v50;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.w50;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.x50;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.x90;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.y90;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.Q90;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.X90;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tf0;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.vf0;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.Uh0;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.Wh0;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.gm0;
      AppCompatTextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.rm0;
      AppCompatTextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.rn0;
      AppCompatTextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.sn0;
      AppCompatTextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.rt0;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.Dt0;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      // Every reference is non-null at this point, which matches the @NonNull annotations on the
      // fields. The cast assumes the root view itself is a ConstraintLayout.
      return new LayFuelTripSummaryCardItemBinding((ConstraintLayout) rootView, cardView, icon1,
          icon2, icon3, icon4, contentLayout, progressBar1, progressBar2, progressBar3, textView1,
          textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
          textView10, textView11, textView12, textView13, textView14, textView15, textView16,
          textView17, textView18, textView19, textView20, textView21, textView22, textView23,
          textView24, textView25, textView26, textView27, separator1, separator2, separator3);
    }
    // Turns the numeric ID left in id into its full resource name, so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
