/*
 * Binds one inflated layout whose root is a ConstraintLayout to typed fields. These cover its app
 * bar, image views, plain views, section layouts, a fragment container, a nested scroll view,
 * three custom text views and two nested bindings. inflate produces the view tree and hands it to
 * bind. bind looks up each required view by id in order, builds LayAddCompanyBinding and
 * ToolbarBackBinding on two of the found views, and constructs the binding only when every lookup
 * succeeds. The root is stored twice, as the private root and as contentLayout. A missing view
 * stops the lookups and is reported as a NullPointerException naming its resource.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

/**
 * Instances come only from bind, because the constructor is private, so each public field refers
 * to a view found under the same root.
 */
public final class ActivityAddCompanyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the same object as rootView, so changes made through it affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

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
  public final ConstraintLayout sectionLayout1;

  @NonNull
  public final ConstraintLayout sectionLayout2;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Built over the view found by R.id.Fx, so its own views come from that subtree and not from the
   * whole root.
   */
  @NonNull
  public final LayAddCompanyBinding layAddCompany;

  /**
   * Built the same way, from the view found by R.id.vQ.
   */
  @NonNull
  public final ToolbarBackBinding toolbarBack;

  @NonNull
  public final CustomTextView customTextView1;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final CustomTextView customTextView3;

  /**
   * Fields view6 through view11 hold the views found by R.id.tt0 through R.id.Ow0. The views found
   * by R.id.Fx and R.id.vQ are not stored directly; they are reachable only through layAddCompany
   * and toolbarBack.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  /**
   * Parameters are assigned in declaration order. The call in bind must keep the same order,
   * because many parameters share the type View and a misplaced argument would still compile.
   */
  private ActivityAddCompanyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull ConstraintLayout sectionLayout1,
      @NonNull ConstraintLayout sectionLayout2, @NonNull FragmentContainerView fragmentContainer,
      @NonNull NestedScrollView scrollView, @NonNull LayAddCompanyBinding layAddCompany,
      @NonNull ToolbarBackBinding toolbarBack, @NonNull CustomTextView customTextView1,
      @NonNull CustomTextView customTextView2, @NonNull CustomTextView customTextView3,
      @NonNull View view6, @NonNull View view7, @NonNull View view8, @NonNull View view9,
      @NonNull View view10, @NonNull View view11) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.sectionLayout1 = sectionLayout1;
    this.sectionLayout2 = sectionLayout2;
    this.fragmentContainer = fragmentContainer;
    this.scrollView = scrollView;
    this.layAddCompany = layAddCompany;
    this.toolbarBack = toolbarBack;
    this.customTextView1 = customTextView1;
    this.customTextView2 = customTextView2;
    this.customTextView3 = customTextView3;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is the same instance as contentLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAddCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. Attachment
    // happens below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCompanyDetailBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it identifies the first required view that
    // was not found.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // If the root is not a ConstraintLayout, the cast just above throws ClassCastException
      // before this lookup runs, instead of the missing-view exception.
      id = R.id.Of;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.Hj;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Dl;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.gp;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.rp;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vp;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.wp;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.zp;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.yq;
      ConstraintLayout sectionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout1 == null) {
        break missingId;
      }

      id = R.id.Mq;
      ConstraintLayout sectionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout2 == null) {
        break missingId;
      }

      id = R.id.gs;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hs;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.Fx;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }
      // Built only after the null check, so LayAddCompanyBinding.bind always receives a found
      // view. It runs before any of the remaining lookups.
      LayAddCompanyBinding layAddCompany = LayAddCompanyBinding.bind(view6);

      id = R.id.vQ;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }
      // Same pattern for the toolbar subview; the local view7 is used only to build this nested
      // binding.
      ToolbarBackBinding toolbarBack = ToolbarBackBinding.bind(view7);

      id = R.id.aX;
      CustomTextView customTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView1 == null) {
        break missingId;
      }

      id = R.id.Lf0;
      CustomTextView customTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView2 == null) {
        break missingId;
      }

      id = R.id.un0;
      CustomTextView customTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView3 == null) {
        break missingId;
      }

      id = R.id.tt0;
      // From here on, the locals run two numbers ahead of the fields they fill: view8 is stored as
      // the field view6, and so on up to view13 as view11.
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.ut0;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.Pv0;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.Qv0;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.Nw0;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.Ow0;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. rootView is passed twice, once as the
      // root and once as contentLayout.
      return new ActivityAddCompanyDetailBinding((ConstraintLayout) rootView, appBar, contentLayout,
          imageView1, imageView2, imageView3, view1, view2, view3, view4, view5, sectionLayout1,
          sectionLayout2, fragmentContainer, scrollView, layAddCompany, toolbarBack,
          customTextView1, customTextView2, customTextView3, view8, view9, view10, view11, view12,
          view13);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly filled binding never leaves bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
