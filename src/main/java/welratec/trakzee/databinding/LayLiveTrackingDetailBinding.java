/*
 * Holds typed references to the views of a live tracking detail screen whose root is a
 * CoordinatorLayout. The static bind method looks up each required view under a given root by id,
 * in a fixed order, and wraps the included no-data layout in its own binding. It then passes
 * everything to the private constructor, where each final field is set once. If any lookup finds
 * nothing, bind stops at that view and throws a NullPointerException naming its resource id, so a
 * returned instance has every reference set.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import welratec.trakzee.R;

/**
 * Instances are created only through bind because the constructor is private, so the caller must
 * supply a root that is already inflated.
 */
public final class LayLiveTrackingDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewLine;

  /**
   * Held as the included layout's binding rather than a raw view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not looked up by id; bind fills it with the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View viewOverlay;

  /**
   * Only stores its arguments; bind has already rejected absent views before this runs.
   */
  private LayLiveTrackingDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatImageView ivAction,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout clContainer, @NonNull View viewDivider,
      @NonNull View viewSeparator, @NonNull View viewLine, @NonNull LayNoDataBinding layNoData,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppBarLayout appBar, @NonNull MaterialButtonToggleGroup toggleGroup,
      @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvDetails, @NonNull SearchView searchView, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.ivAction = ivAction;
    this.tvTitle = tvTitle;
    this.clContainer = clContainer;
    this.viewDivider = viewDivider;
    this.viewSeparator = viewSeparator;
    this.viewLine = viewLine;
    this.layNoData = layNoData;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.appBar = appBar;
    this.toggleGroup = toggleGroup;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.rvList = rvList;
    this.rvDetails = rvDetails;
    this.searchView = searchView;
    this.viewOverlay = viewOverlay;
  }

  /**
   * The return type is narrowed to CoordinatorLayout, which the ViewBinding contract allows, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLiveTrackingDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below. Lookups run top to bottom, so if both iv_icon and tv_title are absent, only
    // iv_icon is reported.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches below rootView by id and gives null when nothing matches. A
      // match of the wrong class fails with ClassCastException here instead of taking the null
      // path.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.lay_no_data;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // The included layout is bound through its own bind, which does its lookups inside that
      // view.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Uses the root itself, with no lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException here, even though the earlier lookups succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same root is cast again for rootView, so
      // rootView and coordinatorLayout are one object.
      return new LayLiveTrackingDetailBinding((CoordinatorLayout) rootView, guideline, ivIcon, ivArrow, ivStatus,
          ivAction, tvTitle, clContainer, viewDivider, viewSeparator, viewLine, binding_layNoData, collapsingToolbar,
          coordinatorLayout, appBar, toggleGroup, btnPrimary, btnSecondary, rvList, rvDetails, searchView,
          viewOverlay);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing arrow gives package:id/iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
