/*
 * Wraps one inflated layout and hands out typed references to its app bar, horizontal bar chart,
 * header and body containers, divider, six text views and two nested bindings, so callers can use
 * them without looking views up again. Both inflate overloads create the view tree and then pass
 * its root to bind. bind resolves each required child in a fixed order and either builds the
 * wrapper or throws on the first child it cannot find. Once built, every field is final and points
 * into the same view tree that getRoot returns.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityTimelineWidgetV2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final View divider;

  /**
   * Holds the nested binding for the included layout, not a plain view; reach its children through
   * that object's fields and its top view through its getRoot.
   */
  @NonNull
  public final LayNoDataBinding noData;

  /**
   * Also a nested binding, built by ToolbarBackBinding.bind from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textSixth;

  private ActivityTimelineWidgetV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull HorizontalBarChart barChart,
      @NonNull ConstraintLayout bodyLayout, @NonNull View divider, @NonNull LayNoDataBinding noData,
      @NonNull ToolbarBackBinding toolbar, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textThird, @NonNull AppCompatTextView textFourth,
      @NonNull AppCompatTextView textFifth, @NonNull AppCompatTextView textSixth) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barChart = barChart;
    this.bodyLayout = bodyLayout;
    this.divider = divider;
    this.noData = noData;
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container; the caller must add
   * it somewhere, for example through setContentView.
   */
  @NonNull
  public static ActivityTimelineWidgetV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineWidgetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attaching is
    // always false here. The view is then added at most once, below, and bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_timeline_widget_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineWidgetV2Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup leaves the block it still holds the
    // id of the view that was missing.
    int id;
    // A break out of this labelled block skips the constructor and falls through to the exception
    // below. Reaching the return means every required view was found.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView, not rootView itself, so the root is
      // never matched by id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barChart;
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The included view is bound at once by its own bind, which checks its own required children
      // and can throw before the lookups that follow here have run.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.textFirst;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.textFourth;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.textFifth;
      AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.textSixth;
      AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException instead of the missing-view message.
      return new ActivityTimelineWidgetV2Binding((ConstraintLayout) rootView, appBarLayout,
          barChart, bodyLayout, divider, binding_noData, binding_toolbar, headerLayout, textFirst,
          textSecond, textThird, textFourth, textFifth, textSixth);
    }
    // Only the first missing view in lookup order is reported. For example, if both textThird and
    // textSixth are absent, id still holds R.id.textThird and the message ends in id/textThird.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
