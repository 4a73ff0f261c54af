/*
 * Wraps the inflated activity_base_report_detail layout, holding typed references to its child
 * views and to the bindings of its included sub-layouts, so callers avoid repeated id lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind resolves each
 * required child by id, wraps each included sub-layout in that sub-layout's binding class, and
 * passes everything to the private constructor. If any child is absent, the lookup stops and a
 * NullPointerException names that child's id. Every field is final, so a binding never changes
 * after bind returns it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ActivityBaseReportDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayAddressReportBinding addressReport;

  @NonNull
  public final LayAnalogPortBinding analogPort;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayBaseReportCardViewBinding cardView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorContent;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LayGeofenceTitleBinding geofenceTitle;

  @NonNull
  public final LayBaseReportDateFilterViewBinding include2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LayBaseReportTableViewBinding tableView;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * The parameter order differs from the field order: geofenceTitle comes before collapsingToolbar
   * and cardView, and relativeLayout comes after tableView. The single call in bind must follow
   * this parameter list. Several parameters share a type, so swapped arguments would still compile
   * and would only show up as the wrong view in a field.
   */
  private ActivityBaseReportDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayAddressReportBinding addressReport, @NonNull LayAnalogPortBinding analogPort,
      @NonNull AppBarLayout appBar, @NonNull LayGeofenceTitleBinding geofenceTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LayBaseReportCardViewBinding cardView,
      @NonNull LayBaseReportDateFilterViewBinding include2, @NonNull LinearLayout contentLayout,
      @NonNull CoordinatorLayout coordinatorContent, @NonNull LinearLayout footerLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LayBaseReportTableViewBinding tableView,
      @NonNull RelativeLayout relativeLayout, @NonNull CustomTextView titleText,
      @NonNull CustomTextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.addressReport = addressReport;
    this.analogPort = analogPort;
    this.appBar = appBar;
    this.cardView = cardView;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.coordinatorContent = coordinatorContent;
    this.footerLayout = footerLayout;
    this.geofenceTitle = geofenceTitle;
    this.include2 = include2;
    this.relativeLayout = relativeLayout;
    this.shimmerLayout = shimmerLayout;
    this.tableView = tableView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that coordinatorContent holds.
    return rootView;
  }

  @NonNull
  public static ActivityBaseReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. With true, the inflater would return the parent rather than the layout
    // root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_base_report_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseReportDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.addressReport;
      // findChildViewById returns null when no descendant of rootView carries the id, and that
      // null sends control out of the labelled block.
      View addressReport = ViewBindings.findChildViewById(rootView, id);
      if (addressReport == null) {
        break missingId;
      }
      // The included sub-layout is wrapped by its own binding class, whose bind runs before the
      // remaining lookups in this method.
      LayAddressReportBinding binding_addressReport = LayAddressReportBinding.bind(addressReport);

      id = R.id.analogPort;
      View analogPort = ViewBindings.findChildViewById(rootView, id);
      if (analogPort == null) {
        break missingId;
      }
      LayAnalogPortBinding binding_analogPort = LayAnalogPortBinding.bind(analogPort);

      id = R.id.appBar;
      // The generic result is cast to the type of the local it is assigned to. A child with this
      // id but of another class therefore throws ClassCastException instead of reaching the
      // missing-id message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.geofenceTitle;
      View geofenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (geofenceTitle == null) {
        break missingId;
      }
      LayGeofenceTitleBinding binding_geofenceTitle = LayGeofenceTitleBinding.bind(geofenceTitle);

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cardView;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      LayBaseReportCardViewBinding binding_cardView = LayBaseReportCardViewBinding.bind(cardView);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      LayBaseReportDateFilterViewBinding binding_include2 = LayBaseReportDateFilterViewBinding.bind(include2);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This step does no lookup: the root itself becomes coordinatorContent. A root that is not a
      // CoordinatorLayout throws ClassCastException here, after the earlier children were found
      // and before footerLayout is checked.
      CoordinatorLayout coordinatorContent = (CoordinatorLayout) rootView;

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tableView;
      View tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }
      LayBaseReportTableViewBinding binding_tableView = LayBaseReportTableViewBinding.bind(tableView);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // coordinatorContent is passed twice, first as the private root and again as the public
      // field of the same name.
      return new ActivityBaseReportDetailBinding(coordinatorContent, binding_addressReport,
          binding_analogPort, appBar, binding_geofenceTitle, collapsingToolbar, binding_cardView,
          binding_include2, contentLayout, coordinatorContent, footerLayout, shimmerLayout,
          binding_tableView, relativeLayout, titleText, subtitleText, divider);
    }
    // getResourceName gives "package:type/entry", e.g. "welratec.trakzee:id/divider" when divider
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id assigned, which is the one whose lookup returned null, because
    // every step sets id before it searches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
