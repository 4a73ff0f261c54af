/*
 * Holds typed references to the child views of the layout R.layout.ad, whose root is a
 * ConstraintLayout. inflate builds the view tree, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when every lookup has found a view. A binding is therefore either complete,
 * with every field non-null, or not created at all: a missing id ends in a NullPointerException
 * that names that id. The object keeps no state beyond these references and changes none of the
 * views itself.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Each instance wraps one inflated view tree, and each call to inflate or bind returns a new
 * binding; two bindings made from the same root refer to the same view objects.
 */
public final class LayTooltipFuelInfoBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, kept private and exposed through getRoot. bind casts
   * the view it is given to ConstraintLayout, so a root of any other type fails with
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Group is a ConstraintLayout helper: changing its visibility or elevation applies to every view
   * it references, so toggling one of these groups shows or hides a whole set of children at once.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group5;

  @NonNull
  public final Group group6;

  @NonNull
  public final Group group7;

  @NonNull
  public final Group group8;

  @NonNull
  public final Group group9;

  /**
   * Guidelines draw nothing; they only serve as anchors that other children of the
   * ConstraintLayout constrain against, so moving one shifts every view attached to it.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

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
  public final TooltipLabelTextView tooltipLabel1;

  @NonNull
  public final View separator1;

  /**
   * This is a second ConstraintLayout nested under the root. It is found by id like any other
   * child and is a different object from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This binding attaches no adapter or layout manager to the list, so it shows no items until a
   * caller sets both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TooltipLabelTextView tooltipLabel10;

  @NonNull
  public final AppCompatTextView tooltipLabel11;

  @NonNull
  public final AppCompatTextView tooltipLabel12;

  @NonNull
  public final AppCompatTextView tooltipLabel13;

  @NonNull
  public final AppCompatTextView tooltipLabel14;

  @NonNull
  public final AppCompatTextView tooltipLabel15;

  @NonNull
  public final TooltipLabelTextView tooltipLabel16;

  @NonNull
  public final AppCompatTextView tooltipLabel17;

  @NonNull
  public final AppCompatTextView tooltipLabel18;

  @NonNull
  public final TooltipLabelTextView tooltipLabel19;

  @NonNull
  public final TooltipLabelTextView tooltipLabel2;

  @NonNull
  public final TooltipLabelTextView tooltipLabel20;

  /**
   * Declared as a plain TextView rather than AppCompatTextView or TooltipLabelTextView. The
   * declared type only fixes the cast that bind applies, so the layout may hold a subclass, but
   * code using this field can reach only TextView methods.
   */
  @NonNull
  public final TextView tooltipLabel21;

  @NonNull
  public final TooltipLabelTextView tooltipLabel22;

  @NonNull
  public final AppCompatTextView tooltipLabel23;

  @NonNull
  public final TooltipLabelTextView tooltipLabel24;

  @NonNull
  public final AppCompatTextView tooltipLabel25;

  @NonNull
  public final TooltipLabelTextView tooltipLabel26;

  @NonNull
  public final TooltipLabelTextView tooltipLabel27;

  @NonNull
  public final AppCompatTextView tooltipLabel28;

  @NonNull
  public final TextView tooltipLabel29;

  @NonNull
  public final TooltipLabelTextView tooltipLabel3;

  @NonNull
  public final AppCompatTextView tooltipLabel30;

  @NonNull
  public final AppCompatTextView tooltipLabel31;

  @NonNull
  public final AppCompatTextView tooltipLabel32;

  @NonNull
  public final AppCompatTextView tooltipLabel33;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private LayTooltipFuelInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull Group group1, @NonNull Group group2, @NonNull Group group3, @NonNull Group group4,
      @NonNull Group group5, @NonNull Group group6, @NonNull Group group7, @NonNull Group group8,
      @NonNull Group group9, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6,
      @NonNull TooltipLabelTextView tooltipLabel1, @NonNull View separator1,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TooltipLabelTextView tooltipLabel10, @NonNull AppCompatTextView tooltipLabel11,
      @NonNull AppCompatTextView tooltipLabel12, @NonNull AppCompatTextView tooltipLabel13,
      @NonNull AppCompatTextView tooltipLabel14, @NonNull AppCompatTextView tooltipLabel15,
      @NonNull TooltipLabelTextView tooltipLabel16, @NonNull AppCompatTextView tooltipLabel17,
      @NonNull AppCompatTextView tooltipLabel18, @NonNull TooltipLabelTextView tooltipLabel19,
      @NonNull TooltipLabelTextView tooltipLabel2, @NonNull TooltipLabelTextView tooltipLabel20,
      @NonNull TextView tooltipLabel21, @NonNull TooltipLabelTextView tooltipLabel22,
      @NonNull AppCompatTextView tooltipLabel23, @NonNull TooltipLabelTextView tooltipLabel24,
      @NonNull AppCompatTextView tooltipLabel25, @NonNull TooltipLabelTextView tooltipLabel26,
      @NonNull TooltipLabelTextView tooltipLabel27, @NonNull AppCompatTextView tooltipLabel28,
      @NonNull TextView tooltipLabel29, @NonNull TooltipLabelTextView tooltipLabel3,
      @NonNull AppCompatTextView tooltipLabel30, @NonNull AppCompatTextView tooltipLabel31,
      @NonNull AppCompatTextView tooltipLabel32, @NonNull AppCompatTextView tooltipLabel33,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.group7 = group7;
    this.group8 = group8;
    this.group9 = group9;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.tooltipLabel1 = tooltipLabel1;
    this.separator1 = separator1;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.tooltipLabel10 = tooltipLabel10;
    this.tooltipLabel11 = tooltipLabel11;
    this.tooltipLabel12 = tooltipLabel12;
    this.tooltipLabel13 = tooltipLabel13;
    this.tooltipLabel14 = tooltipLabel14;
    this.tooltipLabel15 = tooltipLabel15;
    this.tooltipLabel16 = tooltipLabel16;
    this.tooltipLabel17 = tooltipLabel17;
    this.tooltipLabel18 = tooltipLabel18;
    this.tooltipLabel19 = tooltipLabel19;
    this.tooltipLabel2 = tooltipLabel2;
    this.tooltipLabel20 = tooltipLabel20;
    this.tooltipLabel21 = tooltipLabel21;
    this.tooltipLabel22 = tooltipLabel22;
    this.tooltipLabel23 = tooltipLabel23;
    this.tooltipLabel24 = tooltipLabel24;
    this.tooltipLabel25 = tooltipLabel25;
    this.tooltipLabel26 = tooltipLabel26;
    this.tooltipLabel27 = tooltipLabel27;
    this.tooltipLabel28 = tooltipLabel28;
    this.tooltipLabel29 = tooltipLabel29;
    this.tooltipLabel3 = tooltipLabel3;
    this.tooltipLabel30 = tooltipLabel30;
    this.tooltipLabel31 = tooltipLabel31;
    this.tooltipLabel32 = tooltipLabel32;
    this.tooltipLabel33 = tooltipLabel33;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; this is the view to add to a window
   * or parent when inflate was called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root's own layout_* attributes are then not turned into
   * LayoutParams, so the root gets default layout parameters when it is later added to a
   * container.
   */
  @NonNull
  public static LayTooltipFuelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipFuelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches below instead. Passing the parent still
    // lets the inflater build LayoutParams of the parent's type from the root's layout_*
    // attributes, and inflate then returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.ad, parent, false);
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException, so a parent must be passed whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view tree that was inflated elsewhere, such as one included in a larger layout, and
   * creates no views itself.
   */
  @NonNull
  public static LayTooltipFuelInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Labeled block: each failed lookup leaves it with break and skips the constructor call, so
    // control reaches the throw below only with id set to the view that was not found. A pass with
    // no misses returns from inside the block.
    missingId: {
      id = R.id.W5;
      // findChildViewById is generic, so the assignment casts its result to CardView; a view with
      // this id but of another type throws ClassCastException here, not the missing-view
      // exception.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order, and only the first missing view in this
      // sequence is reported. For example, if both this group and a later label are absent, the
      // message names this group's id and the label's absence goes unreported.
      id = R.id.O9;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.Ia;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.Ja;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.Ka;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.La;
      Group group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.Na;
      Group group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.Ya;
      Group group7 = ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }

      id = R.id.Gb;
      Group group8 = ViewBindings.findChildViewById(rootView, id);
      if (group8 == null) {
        break missingId;
      }

      id = R.id.ac;
      Group group9 = ViewBindings.findChildViewById(rootView, id);
      if (group9 == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.Tc;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The sibling widget binding looks up the same id constant. Each lookup is confined to the
      // given rootView's subtree, so each binding finds the view in its own layout.
      id = R.id.Ke;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.if_;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.hh;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ih;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.Wk;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.cl;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.Fo;
      TooltipLabelTextView tooltipLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel1 == null) {
        break missingId;
      }

      // Declared only as View, so any view type with this id passes the cast; view1 through view4
      // below are handled the same way.
      id = R.id.fp;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      // The search from rootView also reaches views nested inside other children, such as inside
      // contentLayout, so those views are found without going through this field.
      id = R.id.su;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.jN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.kU;
      TooltipLabelTextView tooltipLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel10 == null) {
        break missingId;
      }

      id = R.id.lU;
      AppCompatTextView tooltipLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel11 == null) {
        break missingId;
      }

      id = R.id.mU;
      AppCompatTextView tooltipLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel12 == null) {
        break missingId;
      }

      id = R.id.GU;
      AppCompatTextView tooltipLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel13 == null) {
        break missingId;
      }

      id = R.id.LU;
      AppCompatTextView tooltipLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel14 == null) {
        break missingId;
      }

      id = R.id.MU;
      AppCompatTextView tooltipLabel15 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel15 == null) {
        break missingId;
      }

      id = R.id.NU;
      TooltipLabelTextView tooltipLabel16 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel16 == null) {
        break missingId;
      }

      id = R.id.OU;
      AppCompatTextView tooltipLabel17 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel17 == null) {
        break missingId;
      }

      id = R.id.kW;
      AppCompatTextView tooltipLabel18 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel18 == null) {
        break missingId;
      }

      id = R.id.lW;
      TooltipLabelTextView tooltipLabel19 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel19 == null) {
        break missingId;
      }

      id = R.id.nW;
      TooltipLabelTextView tooltipLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel2 == null) {
        break missingId;
      }

      id = R.id.t30;
      TooltipLabelTextView tooltipLabel20 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel20 == null) {
        break missingId;
      }

      // Typed as TextView to match its field; tooltipLabel29 below is handled the same way.
      id = R.id.z30;
      TextView tooltipLabel21 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel21 == null) {
        break missingId;
      }

      id = R.id.T70;
      TooltipLabelTextView tooltipLabel22 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel22 == null) {
        break missingId;
      }

      id = R.id.W70;
      AppCompatTextView tooltipLabel23 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel23 == null) {
        break missingId;
      }

      id = R.id.Ke0;
      TooltipLabelTextView tooltipLabel24 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel24 == null) {
        break missingId;
      }

      id = R.id.Le0;
      AppCompatTextView tooltipLabel25 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel25 == null) {
        break missingId;
      }

      id = R.id.Me0;
      TooltipLabelTextView tooltipLabel26 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel26 == null) {
        break missingId;
      }

      id = R.id.Ne0;
      TooltipLabelTextView tooltipLabel27 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel27 == null) {
        break missingId;
      }

      id = R.id.lg0;
      AppCompatTextView tooltipLabel28 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel28 == null) {
        break missingId;
      }

      id = R.id.Si0;
      TextView tooltipLabel29 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel29 == null) {
        break missingId;
      }

      id = R.id.ok0;
      TooltipLabelTextView tooltipLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel3 == null) {
        break missingId;
      }

      id = R.id.pk0;
      AppCompatTextView tooltipLabel30 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel30 == null) {
        break missingId;
      }

      id = R.id.qk0;
      AppCompatTextView tooltipLabel31 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel31 == null) {
        break missingId;
      }

      id = R.id.Zk0;
      AppCompatTextView tooltipLabel32 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel32 == null) {
        break missingId;
      }

      id = R.id.al0;
      AppCompatTextView tooltipLabel33 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel33 == null) {
        break missingId;
      }

      id = R.id.Lr0;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.Cs0;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.Qu0;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means no lookup returned null.
      id = R.id.Jv0;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout. The arguments follow the
      // constructor's parameter list one to one, so adding a view means adding its field,
      // parameter, assignment and lookup in matching positions.
      return new LayTooltipFuelInfoBinding((ConstraintLayout) rootView, cardView, group1, group2,
          group3, group4, group5, group6, group7, group8, group9, guideline1, guideline2, imageView1,
          imageView2, imageView3, imageView4, imageView5, imageView6, tooltipLabel1, separator1,
          contentLayout, recyclerView, tooltipLabel10, tooltipLabel11, tooltipLabel12,
          tooltipLabel13, tooltipLabel14, tooltipLabel15, tooltipLabel16, tooltipLabel17,
          tooltipLabel18, tooltipLabel19, tooltipLabel2, tooltipLabel20, tooltipLabel21,
          tooltipLabel22, tooltipLabel23, tooltipLabel24, tooltipLabel25, tooltipLabel26,
          tooltipLabel27, tooltipLabel28, tooltipLabel29, tooltipLabel3, tooltipLabel30,
          tooltipLabel31, tooltipLabel32, tooltipLabel33, view1, view2, view3, view4);
    }
    // Turns the failing id into its full package:type/entry resource name for the message.
    // getResourceName throws Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract; callers learn which id
    // was missing but nothing about any other missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
