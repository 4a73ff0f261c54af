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
  public final ObservableScrollView bodyScroll;

  @NonNull
  public final BaseRecyclerView baseRecycler;

  @NonNull
  public final ObservableScrollView bottomScroll;

  @NonNull
  public final Group group;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ObservableScrollView topScroll;

  private LayTableViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObservableScrollView bodyScroll, @NonNull BaseRecyclerView baseRecycler,
      @NonNull ObservableScrollView bottomScroll, @NonNull Group group,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout leftLayout,
      @NonNull RecyclerView leftRecycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rightRecycler, @NonNull LinearLayout rightLayout,
      @NonNull ObservableScrollView topScroll) {
    this.rootView = rootView;
    this.bodyScroll = bodyScroll;
    this.baseRecycler = baseRecycler;
    this.bottomScroll = bottomScroll;
    this.group = group;
    this.footerLayout = footerLayout;
    this.leftLayout = leftLayout;
    this.leftRecycler = leftRecycler;
    this.refreshLayout = refreshLayout;
    this.rightRecycler = rightRecycler;
    this.rightLayout = rightLayout;
    this.topScroll = topScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    missingId: {
      id = R.id.body_scroll;
      ObservableScrollView bodyScroll = ViewBindings.findChildViewById(rootView, id);
      if (bodyScroll == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.top_scroll;
      ObservableScrollView topScroll = ViewBindings.findChildViewById(rootView, id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.left_recycler;
      RecyclerView leftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leftRecycler == null) {
        break missingId;
      }

      id = R.id.base_recycler;
      BaseRecyclerView baseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (baseRecycler == null) {
        break missingId;
      }

      id = R.id.right_recycler;
      RecyclerView rightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.bottom_scroll;
      ObservableScrollView bottomScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new LayTableViewBinding((ConstraintLayout) rootView, bodyScroll, baseRecycler,
          bottomScroll, group, footerLayout, leftLayout, leftRecycler, refreshLayout, rightRecycler,
          rightLayout, topScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
