/*
 * Holds direct, typed references to the 53 child views of one card layout, so callers can read and
 * set them without repeated lookups. Callers get an instance in one of two ways: through inflate,
 * which builds the view tree from the layout resource and hands its root to bind, or through bind
 * alone on a tree that already exists. bind searches the tree for each view ID in a fixed order
 * and stops at the first one it cannot find. An instance is therefore only constructed when every
 * referenced view is present, and its references are final afterwards.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * An instance records lookups made once in bind; if the tree is rebuilt or its children are
 * replaced later, these final fields keep pointing at the old views, so the new tree needs a fresh
 * bind.
 */
public final class LayJobTemperatureSummaryCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the exact view passed to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is annotated NonNull, and that holds because bind reaches the
   * constructor only after each lookup came back non-null.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The five image views are looked up in numeric order, imageView1 through imageView5, each by
   * its own ID.
   */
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

  /**
   * The three ConstraintLayout and two LinearLayout sections are containers found by the same
   * descendant search as the leaf views, so they need not be direct children of the root.
   */
  @NonNull
  public final ConstraintLayout layoutSection1;

  @NonNull
  public final ConstraintLayout layoutSection2;

  @NonNull
  public final ConstraintLayout layoutSection3;

  @NonNull
  public final LinearLayout linearSection1;

  @NonNull
  public final LinearLayout linearSection2;

  /**
   * Text view fields are declared, passed and looked up in string-sorted name order rather than
   * numeric order, so textView10 through textView19 come between textView1 and textView2; keep
   * this in mind when matching a lookup step in bind to its field.
   */
  @NonNull
  public final AppCompatTextView textView1;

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
  public final AppCompatTextView textView2;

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
  public final AppCompatTextView textView3;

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

  @NonNull
  public final AppCompatTextView textView35;

  @NonNull
  public final AppCompatTextView textView36;

  @NonNull
  public final AppCompatTextView textView37;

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

  /**
   * Separators are typed as plain View, so any view class satisfies these five lookups; for the
   * typed fields above, a view of the wrong class fails with a ClassCastException when bind
   * assigns the lookup result.
   */
  @NonNull
  public final View separatorView1;

  @NonNull
  public final View separatorView2;

  @NonNull
  public final View separatorView3;

  @NonNull
  public final View separatorView4;

  @NonNull
  public final View separatorView5;

  /**
   * Private, so instances come only from bind; argument order matches field order exactly, and
   * because many arguments share a type, swapping two in a call would still compile and silently
   * bind the wrong views.
   */
  private LayJobTemperatureSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
      @NonNull ConstraintLayout layoutSection1, @NonNull ConstraintLayout layoutSection2,
      @NonNull ConstraintLayout layoutSection3, @NonNull LinearLayout linearSection1,
      @NonNull LinearLayout linearSection2, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatTextView textView14, @NonNull AppCompatTextView textView15,
      @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView textView17,
      @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView textView19,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView20,
      @NonNull AppCompatTextView textView21, @NonNull AppCompatTextView textView22,
      @NonNull AppCompatTextView textView23, @NonNull AppCompatTextView textView24,
      @NonNull AppCompatTextView textView25, @NonNull AppCompatTextView textView26,
      @NonNull AppCompatTextView textView27, @NonNull AppCompatTextView textView28,
      @NonNull AppCompatTextView textView29, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView30, @NonNull AppCompatTextView textView31,
      @NonNull AppCompatTextView textView32, @NonNull AppCompatTextView textView33,
      @NonNull AppCompatTextView textView34, @NonNull AppCompatTextView textView35,
      @NonNull AppCompatTextView textView36, @NonNull AppCompatTextView textView37,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull View separatorView1, @NonNull View separatorView2, @NonNull View separatorView3,
      @NonNull View separatorView4, @NonNull View separatorView5) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind rejecting
    // nulls before calling here.
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.layoutSection1 = layoutSection1;
    this.layoutSection2 = layoutSection2;
    this.layoutSection3 = layoutSection3;
    this.linearSection1 = linearSection1;
    this.linearSection2 = linearSection2;
    this.textView1 = textView1;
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
    this.textView2 = textView2;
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
    this.textView3 = textView3;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.separatorView1 = separatorView1;
    this.separatorView2 = separatorView2;
    this.separatorView3 = separatorView3;
    this.separatorView4 = separatorView4;
    this.separatorView5 = separatorView5;
  }

  /**
   * Satisfies ViewBinding and returns the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null because
   * the root is added to it with addView; when false, parent may be null.
   */
  @NonNull
  public static LayJobTemperatureSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout parameters
    // suited to parent's type. It leaves attaching to the explicit addView below, so this call
    // yields the new root rather than the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.x9, parent, false);
    // The root is attached before bind runs, so if bind then throws, the root stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's checks apply unchanged, so a layout missing any required ID makes inflate throw too.
    return bind(root);
  }

  /**
   * Accepts a root produced by any means. The root must be a ViewGroup: the androidx lookup calls
   * findViewById on each direct child, so a root that is not a ViewGroup makes the first lookup
   * return null and fails with the card view's ID.
   */
  @NonNull
  public static LayJobTemperatureSummaryCardBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every failed lookup one shared exit: each break skips the rest of
    // the block, including the return, and lands on the code after it with id still set to the ID
    // just tried.
    missingId: {
      // id is assigned before each lookup so that on a break it names the missing view; if the
      // first three lookups succeed and the fourth returns null, id holds the fourth ID and that
      // name appears in the exception.
      id = R.id.U5;
      // The search covers descendants of rootView at any depth and returns the first match in
      // child order; the root's own ID is not checked.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.Cg;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ki;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.hk;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.Ll;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout layoutSection1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection1 == null) {
        break missingId;
      }

      id = R.id.yo;
      ConstraintLayout layoutSection2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection2 == null) {
        break missingId;
      }

      id = R.id.zo;
      ConstraintLayout layoutSection3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection3 == null) {
        break missingId;
      }

      id = R.id.mq;
      LinearLayout linearSection1 = ViewBindings.findChildViewById(rootView, id);
      if (linearSection1 == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout linearSection2 = ViewBindings.findChildViewById(rootView, id);
      if (linearSection2 == null) {
        break missingId;
      }

      // From here the text views are searched in the sorted order noted on their fields, so a
      // layout missing both textView2 and textView10 reports textView10, which is tried first.
      id = R.id.YR;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.ZR;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.QS;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.RS;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.yV;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.wZ;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.k00;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.y00;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.D00;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.E00;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.F00;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.G00;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.H00;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.I00;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.J00;
      AppCompatTextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.z60;
      AppCompatTextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.A80;
      AppCompatTextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.ma0;
      AppCompatTextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.oa0;
      AppCompatTextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.zd0;
      AppCompatTextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.jh0;
      AppCompatTextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.xh0;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.yh0;
      AppCompatTextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.Ch0;
      AppCompatTextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.Dh0;
      AppCompatTextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.Eh0;
      AppCompatTextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.Fh0;
      AppCompatTextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.Gh0;
      AppCompatTextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.Hh0;
      AppCompatTextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.Ih0;
      AppCompatTextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.Zi0;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.Jk0;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.Kk0;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.Co0;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.Fo0;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The separators are the last five lookups; reaching them means the card, images, sections
      // and all 37 text views were found.
      id = R.id.Kr0;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.Dt0;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      id = R.id.Ft0;
      View separatorView3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView3 == null) {
        break missingId;
      }

      id = R.id.Gt0;
      View separatorView4 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView4 == null) {
        break missingId;
      }

      id = R.id.Qt0;
      View separatorView5 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView5 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all 53 lookups succeed, so a root of
      // another ViewGroup class with every child present fails here with a ClassCastException, not
      // the NullPointerException used for missing views.
      return new LayJobTemperatureSummaryCardBinding((ConstraintLayout) rootView, cardView,
          imageView1, imageView2, imageView3, imageView4, imageView5, layoutSection1, layoutSection2,
          layoutSection3, linearSection1, linearSection2, textView1, textView10, textView11,
          textView12, textView13, textView14, textView15, textView16, textView17, textView18,
          textView19, textView2, textView20, textView21, textView22, textView23, textView24,
          textView25, textView26, textView27, textView28, textView29, textView3, textView30,
          textView31, textView32, textView33, textView34, textView35, textView36, textView37,
          textView4, textView5, textView6, textView7, textView8, textView9, separatorView1,
          separatorView2, separatorView3, separatorView4, separatorView5);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full name, of
    // the form package:type/entry, for the message, and throws Resources.NotFoundException instead
    // if the root's resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance; nothing is cached, so
    // calling bind again on the same tree repeats every lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
