/*
 * Wraps the activity_add_schoool_detail_smart_bus layout so callers get typed references to its
 * views instead of looking each one up themselves. A caller gets an instance from inflate, which
 * builds the view tree and passes it to bind, or calls bind directly on a tree it already has.
 * bind looks up the required views in a fixed order and binds the two included layouts through
 * their own binding classes. It throws at the first view that is absent. Every reference is final
 * and set once in the private constructor, so an instance that exists holds the whole set.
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

public final class ActivityAddSchooolDetailSmartBusBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot; bind fills it by casting the root it was given,
   * so it is the same object as constraintLayoutMain.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nested binding for the included layout; the views inside that include are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final LayAddSchoolSmartBusBinding includeAddShoolDetail;

  /**
   * Filled from the view with id R.id.viewToolbar, not an id spelled like this field, so renaming
   * that include id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final ToolbarBackBinding includeToolbar;

  @NonNull
  public final CustomTextView textView1;

  @NonNull
  public final CustomTextView textView3;

  @NonNull
  public final CustomTextView textView4;

  @NonNull
  public final View viewAbsent;

  @NonNull
  public final View viewDispatchAttendance;

  @NonNull
  public final View viewOATnfAbsent;

  @NonNull
  public final View viewOITnfAbsent;

  @NonNull
  public final View viewPreRelease;

  @NonNull
  public final View viewTracking;

  /**
   * Private so that only bind creates instances, after each argument has been checked for null.
   * Many parameters share the type View, so the argument order in bind must match this list
   * exactly: swapping two of them still compiles and silently binds the wrong views.
   */
  private ActivityAddSchooolDetailSmartBusBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayoutMain,
      @NonNull ImageView firstImageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull View view, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull ConstraintLayout thirdConstraintLayout,
      @NonNull FragmentContainerView fragmentContainerView2,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LayAddSchoolSmartBusBinding includeAddShoolDetail,
      @NonNull ToolbarBackBinding includeToolbar, @NonNull CustomTextView textView1,
      @NonNull CustomTextView textView3, @NonNull CustomTextView textView4,
      @NonNull View viewAbsent, @NonNull View viewDispatchAttendance,
      @NonNull View viewOATnfAbsent, @NonNull View viewOITnfAbsent, @NonNull View viewPreRelease,
      @NonNull View viewTracking) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.constraintLayoutMain = constraintLayoutMain;
    this.firstImageView = firstImageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.secondConstraintLayout = secondConstraintLayout;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.fragmentContainerView2 = fragmentContainerView2;
    this.nestedScrollView = nestedScrollView;
    this.includeAddShoolDetail = includeAddShoolDetail;
    this.includeToolbar = includeToolbar;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.viewAbsent = viewAbsent;
    this.viewDispatchAttendance = viewDispatchAttendance;
    this.viewOATnfAbsent = viewOATnfAbsent;
    this.viewOITnfAbsent = viewOITnfAbsent;
    this.viewPreRelease = viewPreRelease;
    this.viewTracking = viewTracking;
  }

  /**
   * Returns the ConstraintLayout that bind received, the view a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static ActivityAddSchooolDetailSmartBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAddSchooolDetailSmartBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still giving false lets the inflater build layout params for the
    // root from the parent's type without adding it; the add happens below, and only when asked.
    View root = inflater.inflate(R.layout.activity_add_schoool_detail_smart_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout with all the ids below among the views
   * under it. A view found under a listed id but of another type fails with a ClassCastException
   * at its assignment, not with the missing-view message.
   */
  @NonNull
  public static ActivityAddSchooolDetailSmartBusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block; for example, if both
    // imageView2 and view3 are absent, id is left at R.id.imageView2 and only that name reaches
    // the message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout; because it comes after
      // the app bar lookup, a tree that also lacks appBarLayout reports that id instead.
      ConstraintLayout constraintLayoutMain = (ConstraintLayout) rootView;

      id = R.id.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.secondConstraintLayout;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.thirdConstraintLayout;
      ConstraintLayout thirdConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView2;
      FragmentContainerView fragmentContainerView2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.includeAddShoolDetail;
      View includeAddShoolDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeAddShoolDetail == null) {
        break missingId;
      }
      // The include's own bind checks its inner views and throws its own exception naming the
      // first one it lacks, before any later id here is tried.
      LayAddSchoolSmartBusBinding binding_includeAddShoolDetail = LayAddSchoolSmartBusBinding.bind(includeAddShoolDetail);

      id = R.id.viewToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_includeToolbar = ToolbarBackBinding.bind(includeToolbar);

      id = R.id.textView1;
      CustomTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      CustomTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      CustomTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.viewAbsent;
      View viewAbsent = ViewBindings.findChildViewById(rootView, id);
      if (viewAbsent == null) {
        break missingId;
      }

      id = R.id.viewDispatchAttendance;
      View viewDispatchAttendance = ViewBindings.findChildViewById(rootView, id);
      if (viewDispatchAttendance == null) {
        break missingId;
      }

      id = R.id.viewOATnfAbsent;
      View viewOATnfAbsent = ViewBindings.findChildViewById(rootView, id);
      if (viewOATnfAbsent == null) {
        break missingId;
      }

      id = R.id.viewOITnfAbsent;
      View viewOITnfAbsent = ViewBindings.findChildViewById(rootView, id);
      if (viewOITnfAbsent == null) {
        break missingId;
      }

      id = R.id.viewPreRelease;
      View viewPreRelease = ViewBindings.findChildViewById(rootView, id);
      if (viewPreRelease == null) {
        break missingId;
      }

      id = R.id.viewTracking;
      View viewTracking = ViewBindings.findChildViewById(rootView, id);
      if (viewTracking == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the arguments follow the
      // constructor's parameter order.
      return new ActivityAddSchooolDetailSmartBusBinding((ConstraintLayout) rootView, appBarLayout,
          constraintLayoutMain, firstImageView, imageView2, imageView3, view, view2, view3, view4,
          view5, secondConstraintLayout, thirdConstraintLayout, fragmentContainerView2,
          nestedScrollView, binding_includeAddShoolDetail, binding_includeToolbar, textView1,
          textView3, textView4, viewAbsent, viewDispatchAttendance, viewOATnfAbsent, viewOITnfAbsent,
          viewPreRelease, viewTracking);
    }
    // Turns the last id tried into its full resource name, for example "welratec.trakzee:id/view3",
    // so the exception names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
