/*
 * Binds the lay_table_view layout, whose ConstraintLayout root holds three ObservableScrollViews,
 * two RecyclerViews plus a BaseRecyclerView, a SwipeRefreshLayout, three LinearLayouts and a
 * Group. inflate creates the tree unattached, optionally adds it to a parent, and passes it to
 * bind, which requires all eleven children and keeps typed references to them. Lookups run in a
 * fixed order inside a labelled block, and the first one that returns null ends binding with a
 * NullPointerException naming that id.
 */
package com.welratec.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.R;
import com.welratec.report.overview.widget.BaseRecyclerView;
import com.welratec.report.overview.widget.ObservableScrollView;

public final class LayTableViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObservableScrollView hsMain;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final ObservableScrollView bottomView;

  @NonNull
  public final Group groupCheckbox;

  @NonNull
  public final LinearLayout leftBottomView;

  @NonNull
  public final LinearLayout leftTopView;

  @NonNull
  public final RecyclerView leftViews;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final LinearLayout viewTopCheckbox;

  @NonNull
  public final ObservableScrollView titleView;

  private LayTableViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObservableScrollView hsMain, @NonNull BaseRecyclerView recyclerView,
      @NonNull ObservableScrollView bottomView, @NonNull Group groupCheckbox,
      @NonNull LinearLayout leftBottomView, @NonNull LinearLayout leftTopView,
      @NonNull RecyclerView leftViews, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView rightRecycler, @NonNull LinearLayout viewTopCheckbox,
      @NonNull ObservableScrollView titleView) {
    this.rootView = rootView;
    this.hsMain = hsMain;
    this.recyclerView = recyclerView;
    this.bottomView = bottomView;
    this.groupCheckbox = groupCheckbox;
    this.leftBottomView = leftBottomView;
    this.leftTopView = leftTopView;
    this.leftViews = leftViews;
    this.swipeRefresh = swipeRefresh;
    this.rightRecycler = rightRecycler;
    this.viewTopCheckbox = viewTopCheckbox;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the root is added afterwards,
    // and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.lay_table_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTableViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed.
    missingId: {
      id = R.id.hs_main;
      ObservableScrollView hsMain = ViewBindings.findChildViewById(rootView, id);
      if (hsMain == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper, yet it sits in the tree as a View and is required like
      // the others.
      id = R.id.groupCheckbox;
      Group groupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckbox == null) {
        break missingId;
      }

      id = R.id.titleView;
      ObservableScrollView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.left_top_view;
      LinearLayout leftTopView = ViewBindings.findChildViewById(rootView, id);
      if (leftTopView == null) {
        break missingId;
      }

      id = R.id.viewTopCheckbox;
      LinearLayout viewTopCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCheckbox == null) {
        break missingId;
      }

      id = R.id.leftViews;
      RecyclerView leftViews = ViewBindings.findChildViewById(rootView, id);
      if (leftViews == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Typed as BaseRecyclerView, so a plain RecyclerView under this id would throw
      // ClassCastException on assignment.
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_recycler;
      RecyclerView rightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ObservableScrollView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Last check; if both titleView and left_bottom_view were missing, titleView would be
      // reported, since lookups stop at the first failure.
      id = R.id.left_bottom_view;
      LinearLayout leftBottomView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException on this
      // cast.
      return new LayTableViewBinding((ConstraintLayout) rootView, hsMain, recyclerView,
          bottomView, groupCheckbox, leftBottomView, leftTopView, leftViews, swipeRefresh, rightRecycler,
          viewTopCheckbox, titleView);
    }
    // getResourceName converts the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
