/*
 * Wraps the view tree of the fuel refill and drain summary card so callers reach its children
 * through typed final fields instead of repeated lookups. A caller either calls inflate, which
 * builds the tree from the layout resource and hands the root to bind, or calls bind directly on a
 * tree that already exists. bind looks up each child by its resource id in a fixed order, and only
 * when all of them are found does it call the private constructor, which stores every reference in
 * a field. After that the binding holds no further state, and getRoot returns the same root view
 * each time.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import welratec.trakzee.widget.chart.BaseBarHorizontalChart;

/**
 * Holds the views of the fuel refill and drain summary card layout as fields.
 */
public final class LayFuelRefillDrainSummaryCardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root it receives to ConstraintLayout,
   * so a root of any other type fails when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first child bind looks up, so when the layout lacks it the exception names r4,
   * whatever else is also missing.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageViewFirst;

  @NonNull
  public final AppCompatImageView imageViewSecond;

  @NonNull
  public final CardView cardView;

  /**
   * Plain View fields; bind looks them up without a narrower type, so any view class carrying the
   * matching id satisfies them.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewFourth;

  /**
   * Guidelines are found like any other child, and bind rejects a layout without them even though
   * a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

    /**
     * Carries no null annotation, but it is filled only by the private constructor, which only
     * bind calls after rejecting a null lookup, so it holds a view whenever a binding exists.
     */
    public final BaseBarHorizontalChart barChart;

  @NonNull
  public final AppCompatImageView imageViewThird;

    @NonNull
    public final ConstraintLayout layoutFirst;


    @NonNull
    public final ConstraintLayout layoutSecond;


@NonNull
    public final ProgressBar progressBarFirst;

    /**
     * This field and the next two carry no null annotation, yet bind breaks out on a missing view
     * for each before construction, so they are never null in a built binding.
     */
    public final ProgressBar progressBarSecond;

    public final ProgressBar progressBarThird;

    public final ProgressBar progressBarFourth;

  /**
   * The text views are numbered in the order bind looks them up and passes them to the
   * constructor; adding one means keeping the field, the parameter, the lookup and the call
   * argument in the same sequence.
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

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields around it; the generic
   * lookup in bind casts to the assigned type, so the view with this id must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView textViewPlain;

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

  @NonNull
  public final AppCompatTextView textView33;

  @NonNull
  public final AppCompatTextView textView34;

  /**
   * Looked up last in bind, after all text views, so a layout missing many children reports a text
   * view before either of these.
   */
  @NonNull
  public final View viewFifth;

  @NonNull
  public final View viewSixth;

  /**
   * Private, so every instance comes from bind, which has already checked each reference; it only
   * stores its arguments. The list is positional and neighbouring parameters share types, so a
   * swapped argument in bind's call would compile and silently put views in the wrong fields.
   */
  private LayFuelRefillDrainSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imageViewFirst,
      @NonNull AppCompatImageView imageViewSecond, @NonNull CardView cardView,
      @NonNull View viewFirst, @NonNull View viewSecond, @NonNull View viewThird,
      @NonNull View viewFourth, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, BaseBarHorizontalChart barChart,
      @NonNull AppCompatImageView imageViewThird,  @NonNull ConstraintLayout layoutFirst,@NonNull ConstraintLayout layoutSecond,ProgressBar progressBarFirst, ProgressBar progressBarSecond, ProgressBar progressBarThird, ProgressBar progressBarFourth,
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
      @NonNull TextView textViewPlain, @NonNull AppCompatTextView textView23,
      @NonNull AppCompatTextView textView24, @NonNull AppCompatTextView textView25,
      @NonNull AppCompatTextView textView26, @NonNull AppCompatTextView textView27,
      @NonNull AppCompatTextView textView28, @NonNull AppCompatTextView textView29,
      @NonNull AppCompatTextView textView30, @NonNull AppCompatTextView textView31,
      @NonNull AppCompatTextView textView32, @NonNull AppCompatTextView textView33,
      @NonNull AppCompatTextView textView34, @NonNull View viewFifth, @NonNull View viewSixth) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.cardView = cardView;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.barChart=barChart;
    this.imageViewThird = imageViewThird;
    this.layoutFirst=layoutFirst;
    this.layoutSecond=layoutSecond;
      this.progressBarFirst=progressBarFirst;
      this.progressBarSecond=progressBarSecond;
      this.progressBarThird=progressBarThird;
      this.progressBarFourth=progressBarFourth;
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
    this.textViewPlain = textViewPlain;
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
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.viewFifth = viewFifth;
    this.viewSixth = viewSixth;
  }

  /**
   * Returns the ConstraintLayout that bind received, which lets generic ViewBinding code attach or
   * inspect the card without knowing its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the card from layout a8 and binds it; attachToParent chooses whether the new root is
   * also added to parent, and parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayFuelRefillDrainSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters for
    // the root, while the add below stays under this method's control; the returned view is the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.a8, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout parameters generated during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up every child of rootView by id and constructs the binding, or throws a
   * NullPointerException naming the first id not found; rootView must be a ConstraintLayout
   * because of the cast in the final return.
   */
  @NonNull
  public static LayFuelRefillDrainSummaryCardBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing ends in the exception below.
    int id;
    // id is assigned before each lookup and left unchanged on break, so after leaving this labeled
    // block it still holds the id that failed. The label and the later String can share the name
    // missingId because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.r4;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no view carries the id; the result is cast to the declared variable
      // type.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        // Breaking out skips every remaining lookup and the constructor, and control goes straight
        // to the code after the block that builds the exception.
        break missingId;
      }

      id = R.id.O4;
      AppCompatImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.P4;
      AppCompatImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = R.id.U5;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.X6;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.Y6;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.Z6;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = R.id.a7;
      View viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      id = R.id.Kc;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.dd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

        id = R.id.je;
        // The lookup is generic, so the view with this id must be a BaseBarHorizontalChart or a
        // subclass; a view of another type throws ClassCastException here rather than the
        // missing-view exception.
        BaseBarHorizontalChart barChart = ViewBindings.findChildViewById(rootView, id);
        if (barChart == null) {
            break missingId;
        }

        id = R.id.Ke;
      AppCompatImageView imageViewThird = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThird == null) {
        break missingId;
      }
        id = R.id.oo;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }
        id = R.id.zq;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }
        id = R.id.uy;
      // The four progress bars are looked up one after another and the first one missing stops the
      // search; for example, if both uy and zy are absent, the message names only uy.
      ProgressBar progressBarFirst= ViewBindings.findChildViewById(rootView, id);
      if (progressBarFirst == null) {
        break missingId;
      }
        id = R.id.vy;
      ProgressBar progressBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSecond == null) {
        break missingId;
      }
        id = R.id.zy;
      ProgressBar progressBarThird = ViewBindings.findChildViewById(rootView, id);
      if (progressBarThird == null) {
        break missingId;
      }
        id = R.id.Ay;
      ProgressBar progressBarFourth = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFourth == null) {
        break missingId;
      }


      // Every lookup from here on follows the same pattern of setting id, looking up the view and
      // breaking on null, so a new lookup inserted anywhere keeps the first-missing report correct
      // as long as id is set before its lookup.
      id = R.id.TS;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.US;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.XY;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.q00;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.f20;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.q20;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.O20;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.l30;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.T40;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.W40;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.X40;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.Y40;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.Z40;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.m50;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.R50;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.X50;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.d90;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.e90;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.B90;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.D90;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.Q90;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.Ha0;
      // Looked up as a plain TextView, so an AppCompatTextView in the layout also matches, since
      // it extends TextView.
      TextView textViewPlain = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlain == null) {
        break missingId;
      }

      id = R.id.tf0;
      AppCompatTextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.Bf0;
      AppCompatTextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.Nf0;
      AppCompatTextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.ph0;
      AppCompatTextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.Uh0;
      AppCompatTextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.Zh0;
      AppCompatTextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.mj0;
      AppCompatTextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.Ak0;
      AppCompatTextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.Bk0;
      AppCompatTextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.Ck0;
      AppCompatTextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.Dk0;
      AppCompatTextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View viewFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewFifth == null) {
        break missingId;
      }

      id = R.id.Js0;
      View viewSixth = ViewBindings.findChildViewById(rootView, id);
      if (viewSixth == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to ConstraintLayout happens
      // here, after all children have been found, so a root of another type fails only at this
      // point, with ClassCastException.
      return new LayFuelRefillDrainSummaryCardBinding((ConstraintLayout) rootView, frameLayout,
          imageViewFirst, imageViewSecond, cardView, viewFirst, viewSecond, viewThird, viewFourth,
          guidelineStart, guidelineEnd, barChart,imageViewThird,layoutFirst,layoutSecond,progressBarFirst,progressBarSecond,progressBarThird,progressBarFourth, textView1, textView2, textView3,
          textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11,
          textView12, textView13, textView14, textView15, textView16, textView17, textView18,
          textView19, textView20, textView21, textView22, textViewPlain, textView23, textView24,
          textView25, textView26, textView27, textView28, textView29, textView30, textView31,
          textView32, textView33, textView34, viewFifth, viewSixth);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever lookup failed, so callers can tell the cases
    // apart only by the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
