/*
 * Wraps an inflated view hierarchy and holds typed references to its ConstraintLayout root and to
 * 52 child views found by ID. inflate builds the hierarchy from one layout resource and hands the
 * new root to bind. bind looks up each required child in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first ID it could not find. Every
 * field is final, so a binding always reflects the view tree as it was when bind ran. getRoot
 * exposes the root to satisfy the ViewBinding contract.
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
 * Implements ViewBinding so generic code can reach the root through getRoot(). Instances come only
 * from bind or inflate because the constructor is private.
 */
public final class LayFuelTripSummaryCardDetailsItemBinding implements ViewBinding{

  /**
   * Child ConstraintLayout looked up by its own ID. It is distinct from rootLayout, which is the
   * view passed to bind itself.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Typed only as View, so any view class in the layout carrying this ID satisfies the lookup;
   * separator1 and separator2 work the same way.
   */
  @NonNull
  public final View divider;

  /**
   * First of eight image views. bind fills icon1 through icon8 from eight separate IDs, and the
   * numbering carries no meaning the code relies on.
   */
  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final AppCompatImageView icon6;

  @NonNull
  public final AppCompatImageView icon7;

  @NonNull
  public final AppCompatImageView icon8;

  /**
   * bind requires all three LinearLayout rows to be present, so a layout lacking one fails at bind
   * time instead of leaving a null field.
   */
  @NonNull
  public final LinearLayout detailsRow1;

  @NonNull
  public final LinearLayout detailsRow2;

  @NonNull
  public final LinearLayout detailsRow3;

  /**
   * The 36 text fields are declared in string order (text1, text10 through text19, text2, text20
   * and so on). bind, the constructor call and the constructor body all follow that same order.
   * The constructor is positional, and swapping two same-typed arguments compiles without error.
   * So keep all lists aligned when adding or removing a field.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatTextView text12;

  @NonNull
  public final AppCompatTextView text13;

  @NonNull
  public final AppCompatTextView text14;

  @NonNull
  public final AppCompatTextView text15;

  @NonNull
  public final AppCompatTextView text16;

  @NonNull
  public final AppCompatTextView text17;

  @NonNull
  public final AppCompatTextView text18;

  @NonNull
  public final AppCompatTextView text19;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text20;

  @NonNull
  public final AppCompatTextView text21;

  @NonNull
  public final AppCompatTextView text22;

  @NonNull
  public final AppCompatTextView text23;

  @NonNull
  public final AppCompatTextView text24;

  @NonNull
  public final AppCompatTextView text25;

  @NonNull
  public final AppCompatTextView text26;

  @NonNull
  public final AppCompatTextView text27;

  @NonNull
  public final AppCompatTextView text28;

  @NonNull
  public final AppCompatTextView text29;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text30;

  @NonNull
  public final AppCompatTextView text31;

  @NonNull
  public final AppCompatTextView text32;

  @NonNull
  public final AppCompatTextView text33;

  @NonNull
  public final AppCompatTextView text34;

  @NonNull
  public final AppCompatTextView text35;

  @NonNull
  public final AppCompatTextView text36;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  /**
   * Required like every other field, so a layout without this ID makes bind throw rather than
   * produce a binding.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * Finds each child under view by ID and returns a binding, or throws NullPointerException if any
   * child is absent. The view must itself be a ConstraintLayout, because it becomes the root
   * through a cast; any other root class fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static LayFuelTripSummaryCardDetailsItemBinding bind(@NonNull View view) {
    // Holds the ID of the lookup in progress. After a break it still names the child that was not
    // found, and the error message after the block depends on that.
    int id;
    // Labeled block acting as the single exit for every failed lookup: any null result breaks past
    // the return, so only a fully resolved set reaches the constructor. Lookups stop at the first
    // miss. For example, if cardView is absent, divider and every later ID are never searched.
    missingId: {
      id = R.id.d5;
      // findChildViewById returns null when no view with this ID exists under view. Its generic
      // return type lets the assignment pick ConstraintLayout without an explicit cast, so a view
      // of another class with this ID fails with ClassCastException here.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(view, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.E6;
      CardView cardView = ViewBindings.findChildViewById(view, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.I6;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(view, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.ig;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(view, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.Ig;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(view, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.Bh;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(view, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.yi;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(view, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.Ej;
      AppCompatImageView icon6 = ViewBindings.findChildViewById(view, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.nk;
      AppCompatImageView icon7 = ViewBindings.findChildViewById(view, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.rk;
      AppCompatImageView icon8 = ViewBindings.findChildViewById(view, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.mq;
      LinearLayout detailsRow1 = ViewBindings.findChildViewById(view, id);
      if (detailsRow1 == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout detailsRow2 = ViewBindings.findChildViewById(view, id);
      if (detailsRow2 == null) {
        break missingId;
      }

      id = R.id.Vq;
      LinearLayout detailsRow3 = ViewBindings.findChildViewById(view, id);
      if (detailsRow3 == null) {
        break missingId;
      }

      // Text views are searched in the same string order as their declarations. So a missing text2
      // is reported only after text1 and text10 through text19 have all been found.
      id = R.id.HR;
      AppCompatTextView text1 = ViewBindings.findChildViewById(view, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.kT;
      AppCompatTextView text10 = ViewBindings.findChildViewById(view, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.lT;
      AppCompatTextView text11 = ViewBindings.findChildViewById(view, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.xW;
      AppCompatTextView text12 = ViewBindings.findChildViewById(view, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.yW;
      AppCompatTextView text13 = ViewBindings.findChildViewById(view, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView text14 = ViewBindings.findChildViewById(view, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.v00;
      AppCompatTextView text15 = ViewBindings.findChildViewById(view, id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.z00;
      AppCompatTextView text16 = ViewBindings.findChildViewById(view, id);
      if (text16 == null) {
        break missingId;
      }

      id = R.id.D00;
      AppCompatTextView text17 = ViewBindings.findChildViewById(view, id);
      if (text17 == null) {
        break missingId;
      }

      id = R.id.E00;
      AppCompatTextView text18 = ViewBindings.findChildViewById(view, id);
      if (text18 == null) {
        break missingId;
      }

      id = R.id.F00;
      AppCompatTextView text19 = ViewBindings.findChildViewById(view, id);
      if (text19 == null) {
        break missingId;
      }

      id = R.id.G00;
      AppCompatTextView text2 = ViewBindings.findChildViewById(view, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.H00;
      AppCompatTextView text20 = ViewBindings.findChildViewById(view, id);
      if (text20 == null) {
        break missingId;
      }

      id = R.id.I00;
      AppCompatTextView text21 = ViewBindings.findChildViewById(view, id);
      if (text21 == null) {
        break missingId;
      }

      id = R.id.J00;
      AppCompatTextView text22 = ViewBindings.findChildViewById(view, id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.T40;
      AppCompatTextView text23 = ViewBindings.findChildViewById(view, id);
      if (text23 == null) {
        break missingId;
      }

      id = R.id.x90;
      AppCompatTextView text24 = ViewBindings.findChildViewById(view, id);
      if (text24 == null) {
        break missingId;
      }

      id = R.id.y90;
      AppCompatTextView text25 = ViewBindings.findChildViewById(view, id);
      if (text25 == null) {
        break missingId;
      }

      id = R.id.Q90;
      AppCompatTextView text26 = ViewBindings.findChildViewById(view, id);
      if (text26 == null) {
        break missingId;
      }

      id = R.id.X90;
      AppCompatTextView text27 = ViewBindings.findChildViewById(view, id);
      if (text27 == null) {
        break missingId;
      }

      id = R.id.tf0;
      AppCompatTextView text28 = ViewBindings.findChildViewById(view, id);
      if (text28 == null) {
        break missingId;
      }

      id = R.id.uh0;
      AppCompatTextView text29 = ViewBindings.findChildViewById(view, id);
      if (text29 == null) {
        break missingId;
      }

      id = R.id.zh0;
      AppCompatTextView text3 = ViewBindings.findChildViewById(view, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.Ch0;
      AppCompatTextView text30 = ViewBindings.findChildViewById(view, id);
      if (text30 == null) {
        break missingId;
      }

      id = R.id.Dh0;
      AppCompatTextView text31 = ViewBindings.findChildViewById(view, id);
      if (text31 == null) {
        break missingId;
      }

      id = R.id.Eh0;
      AppCompatTextView text32 = ViewBindings.findChildViewById(view, id);
      if (text32 == null) {
        break missingId;
      }

      id = R.id.Fh0;
      AppCompatTextView text33 = ViewBindings.findChildViewById(view, id);
      if (text33 == null) {
        break missingId;
      }

      id = R.id.Gh0;
      AppCompatTextView text34 = ViewBindings.findChildViewById(view, id);
      if (text34 == null) {
        break missingId;
      }

      id = R.id.Hh0;
      AppCompatTextView text35 = ViewBindings.findChildViewById(view, id);
      if (text35 == null) {
        break missingId;
      }

      id = R.id.Ih0;
      AppCompatTextView text36 = ViewBindings.findChildViewById(view, id);
      if (text36 == null) {
        break missingId;
      }

      id = R.id.Uh0;
      AppCompatTextView text4 = ViewBindings.findChildViewById(view, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.hm0;
      AppCompatTextView text5 = ViewBindings.findChildViewById(view, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.im0;
      AppCompatTextView text6 = ViewBindings.findChildViewById(view, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.um0;
      AppCompatTextView text7 = ViewBindings.findChildViewById(view, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.rn0;
      AppCompatTextView text8 = ViewBindings.findChildViewById(view, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.sn0;
      AppCompatTextView text9 = ViewBindings.findChildViewById(view, id);
      if (text9 == null) {
        break missingId;
      }

      // The last two lookups. If either fails, the error names a separator ID even though every
      // earlier view resolved.
      id = R.id.Is0;
      View separator1 = ViewBindings.findChildViewById(view, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View separator2 = ViewBindings.findChildViewById(view, id);
      if (separator2 == null) {
        break missingId;
      }

      // Reached only when all 52 lookups returned non-null, so every @NonNull field of the new
      // binding is backed by a real view. The cast of view to ConstraintLayout happens here, after
      // all lookups have succeeded.
      return new LayFuelTripSummaryCardDetailsItemBinding((ConstraintLayout) view, containerLayout,
          cardView, divider, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, detailsRow1,
          detailsRow2, detailsRow3, text1, text10, text11, text12, text13, text14, text15, text16,
          text17, text18, text19, text2, text20, text21, text22, text23, text24, text25, text26,
          text27, text28, text29, text3, text30, text31, text32, text33, text34, text35, text36,
          text4, text5, text6, text7, text8, text9, separator1, separator2);
    }
    // Turns the integer ID of the failed lookup into its resource name, so the message identifies
    // the view instead of showing a raw number. This local shares the label's name but is an
    // ordinary String.
    String missingId = view.getResources().getResourceName(id);
    // A NullPointerException here signals that a required view resolved to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Creates the hierarchy from R.layout.d8 and binds it. attachToParent true requires a non-null
   * parent, because addView is called on parent directly.
   */
  @NonNull
  public static LayFuelTripSummaryCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout's own root instead of
    // parent. Passing parent still lets the inflater use it to build the root's layout parameters.
    View root = inflater.inflate(R.layout.d8, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflate keeps root as the returned view. bind needs that,
      // because it casts this view to ConstraintLayout and searches under it.
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException from bind, possibly after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Private and called only from bind, which has already checked every argument for null. It
   * stores each reference without further checks.
   */
  private LayFuelTripSummaryCardDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull CardView cardView, @NonNull View divider,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull AppCompatImageView icon5, @NonNull AppCompatImageView icon6,
      @NonNull AppCompatImageView icon7, @NonNull AppCompatImageView icon8,
      @NonNull LinearLayout detailsRow1, @NonNull LinearLayout detailsRow2,
      @NonNull LinearLayout detailsRow3, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text10, @NonNull AppCompatTextView text11,
      @NonNull AppCompatTextView text12, @NonNull AppCompatTextView text13,
      @NonNull AppCompatTextView text14, @NonNull AppCompatTextView text15,
      @NonNull AppCompatTextView text16, @NonNull AppCompatTextView text17,
      @NonNull AppCompatTextView text18, @NonNull AppCompatTextView text19,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text20,
      @NonNull AppCompatTextView text21, @NonNull AppCompatTextView text22,
      @NonNull AppCompatTextView text23, @NonNull AppCompatTextView text24,
      @NonNull AppCompatTextView text25, @NonNull AppCompatTextView text26,
      @NonNull AppCompatTextView text27, @NonNull AppCompatTextView text28,
      @NonNull AppCompatTextView text29, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text30, @NonNull AppCompatTextView text31,
      @NonNull AppCompatTextView text32, @NonNull AppCompatTextView text33,
      @NonNull AppCompatTextView text34, @NonNull AppCompatTextView text35,
      @NonNull AppCompatTextView text36, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
      @NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8,
      @NonNull AppCompatTextView text9, @NonNull View separator1, @NonNull View separator2) {
    // rootView is the view given to bind, not containerLayout; getRoot returns this field.
    this.rootLayout = rootView;
    this.containerLayout = containerLayout;
    this.cardView = cardView;
    this.divider = divider;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.detailsRow1 = detailsRow1;
    this.detailsRow2 = detailsRow2;
    this.detailsRow3 = detailsRow3;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.text19 = text19;
    this.text2 = text2;
    this.text20 = text20;
    this.text21 = text21;
    this.text22 = text22;
    this.text23 = text23;
    this.text24 = text24;
    this.text25 = text25;
    this.text26 = text26;
    this.text27 = text27;
    this.text28 = text28;
    this.text29 = text29;
    this.text3 = text3;
    this.text30 = text30;
    this.text31 = text31;
    this.text32 = text32;
    this.text33 = text33;
    this.text34 = text34;
    this.text35 = text35;
    this.text36 = text36;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  /**
   * Declared after the constructor, but as a final field it is still assigned exactly once inside
   * it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view produced by inflate or passed to bind, so callers can add it to a hierarchy
    // or set it as content.
    return rootLayout;
  }
}
