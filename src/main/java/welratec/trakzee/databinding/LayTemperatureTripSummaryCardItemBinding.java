/*
 * Wraps one card layout so its child views can be used as typed fields. inflate creates the layout
 * from R.layout.hc, optionally adds it to a parent, and passes the new root to bind. bind looks up
 * 42 child views by id in a fixed order. It stops at the first one it cannot find and throws with
 * that id's resource name; otherwise it builds the binding through the private constructor. Once
 * built, every field holds a non-null view, and getRoot returns the root that bind received.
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

/**
 * All references are final and set once, so a binding always points at the same views, even though
 * the views themselves can still be changed.
 */
public final class LayTemperatureTripSummaryCardItemBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; it is kept private and read only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are declared in the same order that bind searches for them, and that order
   * decides which id a failure reports.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Four progress bars, each found under its own id; all four must be present for bind to succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  /**
   * Thirty text views follow. Each lookup assigns to AppCompatTextView, so a view of a different
   * class at one of these ids makes bind throw ClassCastException instead of returning a binding.
   */
  @NonNull
  public final AppCompatTextView textView;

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

  /**
   * The dividers are typed only as View, so any kind of view at those ids satisfies bind; only
   * their presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which has
   * already rejected null lookups before calling it.
   */
  private LayTemperatureTripSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull AppCompatTextView textView,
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
      @NonNull AppCompatTextView textView28, @NonNull AppCompatTextView textView29,
      @NonNull AppCompatTextView textView30, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3) {
    // Plain assignments with no checks of their own; the @NonNull promises hold because bind
    // passes only views it found.
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layout = layout;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.textView = textView;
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
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  /**
   * Returns the view given to bind; after inflate, that is the inflated card root, never the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because attaching calls
   * parent.addView directly.
   */
  @NonNull
  public static LayTemperatureTripSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // still returning the new root, which bind needs as the view to search and cast.
    View root = inflater.inflate(R.layout.hc, parent, false);
    // Adding by hand keeps root as the card itself; when the flag is true, the card joins parent
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding happens after attaching, a layout lacking a required child still ends up
    // inside parent when bind throws.
    return bind(root);
  }

  /**
   * Checks and collects the card's children in one pass: each id is searched under rootView, the
   * first null result ends the search, and a full pass returns a new binding. Example: if the
   * views for R.id.E6 and R.id.Ke are found but R.id.Gh is not, the remaining 39 ids are never
   * searched and the exception names R.id.Gh.
   */
  @NonNull
  public static LayTemperatureTripSummaryCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The return inside this block is reached only when all 42 lookups succeed; any break skips it
    // and lands on the error code below.
    missingId: {
      // id is assigned before each lookup, not after, so that at a break it already holds the id
      // that came back null.
      id = R.id.E6;
      // findChildViewById returns null when no view with this id is found below rootView, which is
      // the signal every check here relies on; its result is cast to the declared type on
      // assignment.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Gh;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Hh;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // This nested ConstraintLayout is a separate child found by id, distinct from rootView
      // itself.
      id = R.id.oo;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.uy;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // From here thirty text views are looked up in order from textView to textView30; only the
      // first absent one is reported, even if several are absent.
      id = R.id.HR;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.SS;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.kT;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.lT;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.pT;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.T40;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.b50;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.s50;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.t50;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.u50;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.v50;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.w50;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.x50;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.R50;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.V50;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.n90;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.x90;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.y90;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.E90;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.ba0;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.ea0;
      AppCompatTextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tf0;
      AppCompatTextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.vf0;
      AppCompatTextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.Uh0;
      AppCompatTextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.Wh0;
      AppCompatTextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.gm0;
      AppCompatTextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.rm0;
      AppCompatTextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // These last three lookups run only after all 39 before them succeeded, so a missing divider
      // is reported only in a layout where every other child is present.
      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rt0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.Dt0;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // rootView is cast only here, after every child is found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-view error,
      // and only when all children exist.
      return new LayTemperatureTripSummaryCardItemBinding((ConstraintLayout) rootView, cardView,
          imageView, imageView2, imageView3, layout, progressBar, progressBar2, progressBar3,
          progressBar4, textView, textView2, textView3, textView4, textView5, textView6, textView7,
          textView8, textView9, textView10, textView11, textView12, textView13, textView14,
          textView15, textView16, textView17, textView18, textView19, textView20, textView21,
          textView22, textView23, textView24, textView25, textView26, textView27, textView28,
          textView29, textView30, divider, divider2, divider3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form; for an id unknown to these resources it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix joined
    // to that resource name, so callers see which required child the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
