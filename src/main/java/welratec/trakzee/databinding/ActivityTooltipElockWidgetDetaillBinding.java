/*
 * Holds typed references to the views of the R.layout.G1 layout, so callers can use them without
 * repeated lookups. An instance comes either from inflate, which inflates the layout and then
 * hands the root to bind, or from bind called on a view tree that already exists. bind looks up 46
 * child views by their R.id constants in a fixed order and passes them all to the private
 * constructor, so a returned instance holds no null view reference. If any lookup finds nothing,
 * no instance is built and a NullPointerException naming the missing resource is thrown instead.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the layout root through
 * getRoot. Every public field is final and assigned exactly once, in the constructor.
 */
public final class ActivityTooltipElockWidgetDetaillBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first view bind looks up, so if several views are absent and this is one of them,
   * the error names R.id.c2.
   */
  @NonNull
  public final TooltipLabelTextView tooltipLabel1;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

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

  /**
   * The six Group fields are only stored here; any showing or hiding of the views a Group
   * references is left to the callers that hold this binding.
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
  public final Guideline guideline;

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
  public final View view6;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final View view7;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The list comes from the report overview widget package. bind only finds it, so any adapter or
   * layout manager has to be set by the caller after binding.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TooltipLabelTextView tooltipLabel2;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TooltipLabelTextView tooltipLabel3;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final TooltipLabelTextView tooltipLabel4;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final TooltipLabelTextView tooltipLabel5;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final TooltipLabelTextView tooltipLabel6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final TooltipLabelTextView tooltipLabel7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final TooltipLabelTextView tooltipLabel8;

  @NonNull
  public final TooltipLabelTextView tooltipLabel9;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final TooltipLabelTextView tooltipLabel10;

  /**
   * Private so that instances only come from bind, which has already null-checked every argument;
   * the constructor stores them without further checks.
   */
  private ActivityTooltipElockWidgetDetaillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TooltipLabelTextView tooltipLabel1, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull Group group1, @NonNull Group group2,
      @NonNull Group group3, @NonNull Group group4, @NonNull Group group5,
      @NonNull Group group6, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6,
      @NonNull AppCompatImageView imageView7, @NonNull View view6,
      @NonNull ConstraintLayout layout4, @NonNull View view7,
      @NonNull NestedScrollView scrollView, @NonNull BaseRecyclerView recyclerView,
      @NonNull TooltipLabelTextView tooltipLabel2, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull TooltipLabelTextView tooltipLabel3,
      @NonNull AppCompatTextView textView3, @NonNull TooltipLabelTextView tooltipLabel4,
      @NonNull AppCompatTextView textView4, @NonNull TooltipLabelTextView tooltipLabel5,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull TooltipLabelTextView tooltipLabel6, @NonNull AppCompatTextView textView7,
      @NonNull TooltipLabelTextView tooltipLabel7, @NonNull AppCompatTextView textView8,
      @NonNull TooltipLabelTextView tooltipLabel8, @NonNull TooltipLabelTextView tooltipLabel9,
      @NonNull AppCompatTextView textView9, @NonNull TooltipLabelTextView tooltipLabel10) {
    // The parameter order must match the argument order in bind's return statement. Many
    // parameters share a type (View, Group, AppCompatImageView, AppCompatTextView,
    // TooltipLabelTextView), so swapping two of them would still compile and bind the wrong views.
    this.rootView = rootView;
    this.tooltipLabel1 = tooltipLabel1;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.guideline = guideline;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.view6 = view6;
    this.layout4 = layout4;
    this.view7 = view7;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.tooltipLabel2 = tooltipLabel2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tooltipLabel3 = tooltipLabel3;
    this.textView3 = textView3;
    this.tooltipLabel4 = tooltipLabel4;
    this.textView4 = textView4;
    this.tooltipLabel5 = tooltipLabel5;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tooltipLabel6 = tooltipLabel6;
    this.textView7 = textView7;
    this.tooltipLabel7 = tooltipLabel7;
    this.textView8 = textView8;
    this.tooltipLabel8 = tooltipLabel8;
    this.tooltipLabel9 = tooltipLabel9;
    this.textView9 = textView9;
    this.tooltipLabel10 = tooltipLabel10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipElockWidgetDetaillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipElockWidgetDetaillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater create layout params suited
    // to that parent, and leaves the actual adding to the step below.
    View root = inflater.inflate(R.layout.G1, parent, false);
    // attachToParent true requires a non-null parent. The single-argument overload always passes
    // false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipElockWidgetDetaillBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and identifies
    // the lookup that failed.
    int id;
    // Leaving this block early reports the ID of the view that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only one ID is ever
      // reported. For example, if the views for R.id.xa and R.id.JO were both absent, eleven
      // lookups succeed, the twelfth fails at R.id.xa, and the message names only that resource.
      id = R.id.c2;
      // findChildViewById returns null when no view with this ID exists under rootView. The typed
      // assignment also relies on this ID being a TooltipLabelTextView; a view of another type
      // throws ClassCastException here instead of producing the missing-view message.
      TooltipLabelTextView tooltipLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel1 == null) {
        break missingId;
      }

      id = R.id.s5;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.s6;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.H6;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.M6;
      // Declared as plain View, so a view of any type carrying this ID satisfies the lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.N6;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.O6;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.P6;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.Q6;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.N9;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.P9;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.xa;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.ya;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.Wa;
      Group group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.Ub;
      Group group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.Nc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.md;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.oe;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Qg;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ai;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.Lj;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.Ak;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.Rl;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.Ym;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.eo;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.qo;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.is;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.JO;
      // A missing list view stops binding just like any other view; none of the lookups is
      // optional.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.KT;
      TooltipLabelTextView tooltipLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel2 == null) {
        break missingId;
      }

      id = R.id.RT;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.TT;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.bU;
      TooltipLabelTextView tooltipLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel3 == null) {
        break missingId;
      }

      id = R.id.cU;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.QX;
      TooltipLabelTextView tooltipLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel4 == null) {
        break missingId;
      }

      id = R.id.s60;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.E70;
      TooltipLabelTextView tooltipLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel5 == null) {
        break missingId;
      }

      id = R.id.F70;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.G70;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.Oh0;
      TooltipLabelTextView tooltipLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel6 == null) {
        break missingId;
      }

      id = R.id.Qh0;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.qi0;
      TooltipLabelTextView tooltipLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel7 == null) {
        break missingId;
      }

      id = R.id.ri0;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.si0;
      TooltipLabelTextView tooltipLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel8 == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView tooltipLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel9 == null) {
        break missingId;
      }

      id = R.id.so0;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.vo0;
      TooltipLabelTextView tooltipLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel10 == null) {
        break missingId;
      }

      // Reached only when all 46 lookups found a view. The cast is where a root of the wrong type
      // would fail.
      return new ActivityTooltipElockWidgetDetaillBinding((ConstraintLayout) rootView,
          tooltipLabel1, layout1, layout2, layout3, view1, view2, view3, view4, view5, group1,
          group2, group3, group4, group5, group6, guideline, imageView1, imageView2, imageView3,
          imageView4, imageView5, imageView6, imageView7, view6, layout4, view7, scrollView,
          recyclerView, tooltipLabel2, textView1, textView2, tooltipLabel3, textView3,
          tooltipLabel4, textView4, tooltipLabel5, textView5, textView6, tooltipLabel6, textView7,
          tooltipLabel7, textView8, tooltipLabel8, tooltipLabel9, textView9, tooltipLabel10);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name for the message.
    // getResourceName throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
