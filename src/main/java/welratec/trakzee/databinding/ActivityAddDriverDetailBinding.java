/*
 * Binds the views of an inflated layout whose root is a ConstraintLayout to typed fields. These
 * cover an app bar, two image views, several plain views, a section layout, a fragment container,
 * a nested scroll view, two custom text views, two nested bindings, viewUserSettings and
 * lyUserSettings. inflate builds the tree and passes its root to bind. bind checks each required
 * id in a fixed order and builds LayAddDriverBinding and ToolbarBackBinding from two of the found
 * subviews. A binding is returned only when every lookup succeeds; otherwise the first missing id
 * is reported in a NullPointerException.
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
 * Follows the same structure as ActivityAddCompanyDetailBinding, but with one section layout and
 * two image views. Ids such as R.id.gp and R.id.vQ are looked up by both classes.
 */
public final class ActivityAddDriverDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Built from the view found by R.id.ws, so its lookups are confined to that subview.
   */
  @NonNull
  public final LayAddDriverBinding layAddDriver;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  @NonNull
  public final CustomTextView customTextView1;

  @NonNull
  public final CustomTextView customTextView2;

  /**
   * view5 through view7 hold the views found by R.id.os0, R.id.Pw0 and R.id.Qw0. The views found
   * by R.id.ws and R.id.vQ are kept only inside the nested bindings.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;
  @NonNull
  public final View viewUserSettings;

  @NonNull
  public final View lyUserSettings;

  /**
   * The argument order must match the call at the end of bind. Several parameters are plain View,
   * so a swapped pair would compile without any warning.
   */
  private ActivityAddDriverDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull ConstraintLayout sectionLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull NestedScrollView scrollView, @NonNull LayAddDriverBinding layAddDriver,
      @NonNull ToolbarBackBinding toolbarBack, @NonNull CustomTextView customTextView1,
      @NonNull CustomTextView customTextView2, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View viewUserSettings, @NonNull View lyUserSettings) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.sectionLayout = sectionLayout;
    this.fragmentContainer = fragmentContainer;
    this.scrollView = scrollView;
    this.layAddDriver = layAddDriver;
    this.toolbarBack = toolbarBack;
    this.customTextView1 = customTextView1;
    this.customTextView2 = customTextView2;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.viewUserSettings = viewUserSettings;
    this.lyUserSettings = lyUserSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. When attachToParent is true, the
    // view is added to parent below, so parent must not be null.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDriverDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; its value at a break identifies the missing view.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout has already thrown ClassCastException from the cast
      // above, before this lookup is reached.
      id = R.id.ve;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.El;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.zp;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.Rq;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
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

      id = R.id.ws;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }
      // Runs only after the null check, so LayAddDriverBinding.bind always receives a found view,
      // and it runs before the later lookups.
      LayAddDriverBinding layAddDriver = LayAddDriverBinding.bind(view5);

      id = R.id.vQ;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }
      ToolbarBackBinding toolbarBack = ToolbarBackBinding.bind(view6);

      id = R.id.yR;
      CustomTextView customTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView1 == null) {
        break missingId;
      }

      id = R.id.vn0;
      CustomTextView customTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView2 == null) {
        break missingId;
      }

      id = R.id.os0;
      // Example of the offset: the local view7 here (R.id.os0) is stored as the field view5, view8
      // as view6, and view9 as view7.
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.Pw0;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.Qw0;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The last two lookups are required like the rest; a layout that lacks either one fails the
      // whole bind.
      id = R.id.viewUserSettings;
      View viewUserSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewUserSettings == null) {
        break missingId;
      }

      id = R.id.lyUserSettings;
      View lyUserSettings = ViewBindings.findChildViewById(rootView, id);
      if (lyUserSettings == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. rootView is passed both as the root and
      // as contentLayout.
      return new ActivityAddDriverDetailBinding((ConstraintLayout) rootView, appBar, contentLayout,
          imageView1, imageView2, view1, view2, view3, view4, sectionLayout, fragmentContainer,
          scrollView, layAddDriver, toolbarBack, customTextView1, customTextView2, view7, view8,
          view9, viewUserSettings, lyUserSettings);
    }
    // Reached only through a break, so id holds the first required view that was not found; the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
