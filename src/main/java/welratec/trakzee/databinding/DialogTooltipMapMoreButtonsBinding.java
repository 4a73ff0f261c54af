/*
 * Binds the R.layout.z2 tooltip layout and exposes 35 child views as final fields: nine
 * ConstraintLayout Groups, nine image views, nine text views and eight plain views. The single
 * inflate overload needs an explicit parent and attach flag; it creates the tree and passes it to
 * bind. bind checks the 35 ids one by one, groups first, then images, texts and plain views. Only
 * when every id is found does it call the private constructor. The first absent id ends the chain
 * and is reported by resource name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class DialogTooltipMapMoreButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies to
   * every view it references, so toggling one Group can show or hide a set of views together.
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
   * The nine image fields are typed AppCompatImageView, so the views under their ids must be that
   * class or a subclass. findChildViewById returns a generic type, so a view of another class
   * fails with ClassCastException at the assignment in bind, not with the absent-view error.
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

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final AppCompatImageView imageView9;

  /**
   * Nine AppCompatTextView fields, filled in bind from the textView lookups in the same numbered
   * order.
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

  /**
   * Eight fields typed only as View, so any widget class under their ids is accepted; bind checks
   * only that each is present.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Takes 36 arguments in the exact order bind passes them: root, then the groups, images, texts
   * and plain views. Swapping two arguments of the same type would still compile but wire the
   * wrong view to a field.
   */
  private DialogTooltipMapMoreButtonsBinding(@NonNull ConstraintLayout root, @NonNull Group group1,
      @NonNull Group group2, @NonNull Group group3, @NonNull Group group4, @NonNull Group group5,
      @NonNull Group group6, @NonNull Group group7, @NonNull Group group8, @NonNull Group group9,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6,
      @NonNull AppCompatImageView imageView7, @NonNull AppCompatImageView imageView8,
      @NonNull AppCompatImageView imageView9, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8) {
    this.root = root;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.group7 = group7;
    this.group8 = group8;
    this.group9 = group9;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This is the only inflate overload, so callers must always choose a parent and attach flag. A
   * null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static DialogTooltipMapMoreButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so the addView below is the only attach point. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.z2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooltipMapMoreButtonsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labelled block. That skips the constructor call and
    // falls through to the throw, with id left at its last assignment.
    missingId: {
      // Groups are checked first. If the R.id.Z9 group is absent, the message names that id and
      // none of the other 34 lookups run.
      id = R.id.Z9;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.aa;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.Aa;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.Ea;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.hb;
      Group group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.ib;
      Group group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.jb;
      Group group7 = ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }

      id = R.id.Ob;
      Group group8 = ViewBindings.findChildViewById(rootView, id);
      if (group8 == null) {
        break missingId;
      }

      id = R.id.Bc;
      Group group9 = ViewBindings.findChildViewById(rootView, id);
      if (group9 == null) {
        break missingId;
      }

      // Image lookups start only after all nine groups are found. If both a group and an image are
      // absent, the group is the one reported.
      id = R.id.ud;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.vd;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Ad;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.Hd;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.Id;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.Ud;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.Vd;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.bh;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.xi;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // Text lookups follow the images. Example: if the views under R.id.Ad and R.id.g90 are both
      // absent, id stops at R.id.Ad (imageView3) and the text lookups never start.
      id = R.id.fV;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.gV;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.e00;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.I20;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.g90;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.l90;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.m90;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.jg0;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.yg0;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The plain views come last; reaching this point means all 27 typed views above were found.
      id = R.id.Lr0;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.Wr0;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.cs0;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.ds0;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.hs0;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.is0;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.js0;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.ks0;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. A different root
      // fails here only after all 35 lookups pass.
      return new DialogTooltipMapMoreButtonsBinding((ConstraintLayout) rootView, group1, group2,
          group3, group4, group5, group6, group7, group8, group9, imageView1, imageView2, imageView3,
          imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, textView1,
          textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
          view1, view2, view3, view4, view5, view6, view7, view8);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
