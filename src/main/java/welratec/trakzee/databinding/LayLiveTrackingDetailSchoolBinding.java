/*
 * Holds typed references to the views of a school variant of the live tracking detail screen,
 * rooted in a CoordinatorLayout. bind searches the root's descendants by id in a fixed order and
 * hands the results to the private constructor. Along the way it wraps the included no-data layout
 * and the included filter layout in their own bindings. The first lookup that finds nothing ends
 * bind with a NullPointerException naming that id, so a returned instance has every field set. The
 * filter binding does its own lookups inside the included view, so a view missing there is
 * reported by LayLiveTrackingDetailSchoolFilterBinding.bind with the inner id.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import welratec.trakzee.R;

/**
 * Built only by bind, since the constructor is private; callers pass a root that is already
 * inflated.
 */
public final class LayLiveTrackingDetailSchoolBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * ConstraintLayout Group helpers are looked up like any other view, and bind fails if either is
   * absent.
   */
  @NonNull
  public final Group groupHeader;

  @NonNull
  public final Group groupDetails;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineInner;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivMarker;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvCaption;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Binding of the included filter layout, whose own root is a ConstraintLayout holding three
   * lists, a tab row, a card and a title.
   */
  @NonNull
  public final LayLiveTrackingDetailSchoolFilterBinding layFilter;

  /**
   * Set from the root itself, not from a lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View viewOverlay;

  /**
   * Only stores its arguments; every absent-view check has already happened in bind.
   */
  private LayLiveTrackingDetailSchoolBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Group groupHeader, @NonNull Group groupDetails, @NonNull Guideline guideline,
      @NonNull Guideline guidelineInner,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivIndicator, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatImageView ivMarker, @NonNull AppCompatImageView ivAction,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvCaption, @NonNull ConstraintLayout clContainer, @NonNull View viewSeparator,
      @NonNull View viewLine, @NonNull LayNoDataBinding layNoData,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LayLiveTrackingDetailSchoolFilterBinding layFilter,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView rvList, @NonNull SearchView searchView, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.groupDetails = groupDetails;
    this.guideline = guideline;
    this.guidelineInner = guidelineInner;
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    this.ivIndicator = ivIndicator;
    this.ivStatus = ivStatus;
    this.ivMarker = ivMarker;
    this.ivAction = ivAction;
    this.tvHeader = tvHeader;
    this.tvSubtitle = tvSubtitle;
    this.tvCaption = tvCaption;
    this.clContainer = clContainer;
    this.viewSeparator = viewSeparator;
    this.viewLine = viewLine;
    this.layNoData = layNoData;
    this.collapsingToolbar = collapsingToolbar;
    this.layFilter = layFilter;
    this.coordinatorLayout = coordinatorLayout;
    this.appBar = appBar;
    this.rvList = rvList;
    this.searchView = searchView;
    this.viewOverlay = viewOverlay;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLiveTrackingDetailSchoolBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after a break names the view that failed.
    int id;
    // A failed lookup breaks out of this block to the throw below. group_header is tried first, so
    // a layout lacking both group_header and view_overlay reports only group_header.
    missingId: {
      id = R.id.group_header;
      // findChildViewById searches below rootView and gives null when no view carries the id. A
      // view of another class fails with ClassCastException rather than taking the null path.
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.group_details;
      Group groupDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupDetails == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_inner;
      Guideline guidelineInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInner == null) {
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

      id = R.id.iv_indicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_marker;
      AppCompatImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      AppCompatTextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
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
      // Wraps the included no-data view in its own binding, which looks up that layout's views
      // inside it.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      // Found as a plain View first; this only proves the included root exists before its contents
      // are checked.
      View layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }
      // The nested bind casts the view to ConstraintLayout and needs all six of its inner views. A
      // missing one makes that call throw with the inner id, before this method reaches its own
      // throw.
      LayLiveTrackingDetailSchoolFilterBinding binding_layFilter = LayLiveTrackingDetailSchoolFilterBinding.bind(layFilter);

      // No lookup here: the root itself must be a CoordinatorLayout, or this cast throws
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      // Reached only when all lookups and both nested binds succeeded. rootView and
      // coordinatorLayout receive the same object.
      return new LayLiveTrackingDetailSchoolBinding((CoordinatorLayout) rootView, groupHeader, groupDetails,
          guideline, guidelineInner, ivIcon, ivArrow, ivIndicator, ivStatus, ivMarker, ivAction, tvHeader,
          tvSubtitle, tvCaption, clContainer, viewSeparator, viewLine, binding_layNoData, collapsingToolbar,
          binding_layFilter, coordinatorLayout, appBar, rvList, searchView, viewOverlay);
    }
    // Converts the failing id into a readable name such as package:id/tv_caption when the caption
    // text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
