/*
 * Holds typed references to the views of the activity_add_holiday_detail layout, including a
 * nested ToolbarBackBinding for the child with ID toolbar. inflate creates the tree and passes its
 * root to bind, which looks up each child by ID in a fixed order, stops at the first one missing,
 * and otherwise builds the binding through the private constructor. Several fields are filled from
 * IDs whose names differ from the field names, so the lookups in bind, not the field names, show
 * which widget each field holds.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityAddHolidayDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Group groupLogParameter;

  @NonNull
  public final NestedScrollView nsvLog;

  @NonNull
  public final ReportDetailEditText tilDate;

  @NonNull
  public final ReportDetailEditText tilName;

  @NonNull
  public final ReportDetailRadioButton tilOnly;

  @NonNull
  public final ReportDetailTextView tvDescription;

  @NonNull
  public final ReportDetailTextView tvEndDate;

  @NonNull
  public final ReportDetailTextView tvFromDate;

  @NonNull
  public final ReportDetailTextView tvReason;

  @NonNull
  public final ReportDetailTextView tvStartDate;

  @NonNull
  public final ReportDetailTextView tvType;

  @NonNull
  public final ReportDetailTextView tvViaPoi;

  /**
   * Stores a binding rather than a view, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  /**
   * Private, so bind is the only way to create an instance. Most arguments are
   * ReportDetailTextView, so misordering them still compiles while tying fields to the wrong
   * widgets.
   */
  private ActivityAddHolidayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clRoot,
      @NonNull Group groupLogParameter, @NonNull NestedScrollView nsvLog,
      @NonNull ReportDetailEditText tilDate, @NonNull ReportDetailEditText tilName,
      @NonNull ReportDetailRadioButton tilOnly, @NonNull ReportDetailTextView tvDescription,
      @NonNull ReportDetailTextView tvEndDate, @NonNull ReportDetailTextView tvFromDate,
      @NonNull ReportDetailTextView tvReason, @NonNull ReportDetailTextView tvStartDate,
      @NonNull ReportDetailTextView tvType, @NonNull ReportDetailTextView tvViaPoi,
      @NonNull ToolbarBackBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clRoot = clRoot;
    this.groupLogParameter = groupLogParameter;
    this.nsvLog = nsvLog;
    this.tilDate = tilDate;
    this.tilName = tilName;
    this.tilOnly = tilOnly;
    this.tvDescription = tvDescription;
    this.tvEndDate = tvEndDate;
    this.tvFromDate = tvFromDate;
    this.tvReason = tvReason;
    this.tvStartDate = tvStartDate;
    this.tvType = tvType;
    this.tvViaPoi = tvViaPoi;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHolidayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHolidayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_add_holiday_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHolidayDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every exit by break comes after id has been set, so the code after the block reports the
    // lookup that failed.
    missingId: {
      // The appBarLayout field is filled from the view with ID appBar.
      id = R.id.appBar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The cast follows a single lookup, so a non-ConstraintLayout root fails here with
      // ClassCastException unless appBar was already missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.groupLogParameter;
      Group groupLogParameter = ViewBindings.findChildViewById(rootView, id);
      if (groupLogParameter == null) {
        break missingId;
      }

      id = R.id.nsvLog;
      NestedScrollView nsvLog = ViewBindings.findChildViewById(rootView, id);
      if (nsvLog == null) {
        break missingId;
      }

      id = R.id.tilRemark;
      // The tilDate field holds the view with ID tilRemark.
      ReportDetailEditText tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.tilName;
      ReportDetailEditText tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilOnly;
      ReportDetailRadioButton tilOnly = ViewBindings.findChildViewById(rootView, id);
      if (tilOnly == null) {
        break missingId;
      }

      // The tvDescription field is filled from tvHolidayDescription, and tvEndDate below from
      // tvHolidayEndDate.
      id = R.id.tvHolidayDescription;
      ReportDetailTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHolidayEndDate;
      ReportDetailTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      ReportDetailTextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvReason;
      ReportDetailTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // tvStartDate holds the view with ID tvDescription, which is a different widget from the one
      // in the tvDescription field.
      ReportDetailTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The tvType field holds the view with ID tvHolidayType.
      id = R.id.tvHolidayType;
      ReportDetailTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvViaPoi;
      ReportDetailTextView tvViaPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvViaPoi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the binding built from it is kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after every direct lookup has succeeded, so the toolbar's own children are bound
      // last.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      return new ActivityAddHolidayDetailBinding((ConstraintLayout) rootView, appBarLayout, clRoot,
          groupLogParameter, nsvLog, tilDate, tilName, tilOnly, tvDescription, tvEndDate,
          tvFromDate, tvReason, tvStartDate, tvType, tvViaPoi, binding_toolbar);
    }
    // For example, a layout missing groupLogParameter gets past the appBar lookup and the root
    // cast, then reports groupLogParameter's full resource name here without checking any later
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
