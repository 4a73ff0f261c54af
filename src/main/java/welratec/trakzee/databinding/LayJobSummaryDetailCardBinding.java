/*
 * Wraps one inflated lay_job_summary_detail_card layout and exposes fourteen child views: text
 * views for job name, status, point counts, distance, duration, cost, alert, driver and vehicle
 * type, two image views and a ReportStartEndTimeTextView. The inflate methods build the layout and
 * hand its root to bind; bind may also be called alone on an inflated view. bind looks up each
 * child in a fixed order and throws on the first miss, naming its id, so a returned binding has
 * every field non-null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welratec.trakzee.widget.ReportStartEndTimeTextView;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_job_summary_detail_card: one job's detail card.
 */
public final class LayJobSummaryDetailCardBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot returns; bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvJobName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * The one field of a project-specific widget type; the layout's view with id reportTimeView must
   * be of that class for bind to succeed.
   */
  @NonNull
  public final ReportStartEndTimeTextView reportTimeView;

  @NonNull
  public final AppCompatTextView tvAllocatedPoints;

  @NonNull
  public final AppCompatTextView tvVisitedPoints;

  @NonNull
  public final AppCompatTextView tvMissedPoints;

  @NonNull
  public final AppCompatTextView tvJobDistance;

  @NonNull
  public final AppCompatTextView tvJobDuration;

  @NonNull
  public final AppCompatTextView tvJobCost;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvDriver;

  @NonNull
  public final AppCompatTextView tvVehicleType;

  private LayJobSummaryDetailCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvJobName,
      @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivInfo,
      @NonNull ReportStartEndTimeTextView reportTimeView,
      @NonNull AppCompatTextView tvAllocatedPoints,
      @NonNull AppCompatTextView tvVisitedPoints,
      @NonNull AppCompatTextView tvMissedPoints,
      @NonNull AppCompatTextView tvJobDistance,
      @NonNull AppCompatTextView tvJobDuration,
      @NonNull AppCompatTextView tvJobCost,
      @NonNull AppCompatTextView tvAlert,
      @NonNull AppCompatTextView tvDriver,
      @NonNull AppCompatTextView tvVehicleType) {
    this.rootView = rootView;
    this.tvJobName = tvJobName;
    this.tvStatus = tvStatus;
    this.ivPlay = ivPlay;
    this.ivInfo = ivInfo;
    this.reportTimeView = reportTimeView;
    this.tvAllocatedPoints = tvAllocatedPoints;
    this.tvVisitedPoints = tvVisitedPoints;
    this.tvMissedPoints = tvMissedPoints;
    this.tvJobDistance = tvJobDistance;
    this.tvJobDuration = tvJobDuration;
    this.tvJobCost = tvJobCost;
    this.tvAlert = tvAlert;
    this.tvDriver = tvDriver;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobSummaryDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayJobSummaryDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the parent
    // without adding the view; adding is left to the step below.
    View root = inflater.inflate(R.layout.lay_job_summary_detail_card, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayJobSummaryDetailCardBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // Holds the fourteen lookups; any null result breaks out to the shared error path below with
    // id still set to the id just searched.
    missingId: {
      id = R.id.tvJobName;
      AppCompatTextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      // The lookup's result is assigned to the declared type, so a view with this id that is not
      // an AppCompatImageView fails with a ClassCastException here rather than at a later use.
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.reportTimeView;
      // Same typed lookup for the custom widget; a plain text view under this id would fail the
      // assignment.
      ReportStartEndTimeTextView reportTimeView = ViewBindings.findChildViewById(rootView, id);
      if (reportTimeView == null) {
        break missingId;
      }

      id = R.id.tvAllocatedPoints;
      AppCompatTextView tvAllocatedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocatedPoints == null) {
        break missingId;
      }

      id = R.id.tvVisitedPoints;
      AppCompatTextView tvVisitedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedPoints == null) {
        break missingId;
      }

      id = R.id.tvMissedPoints;
      AppCompatTextView tvMissedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedPoints == null) {
        break missingId;
      }

      id = R.id.tvJobDistance;
      AppCompatTextView tvJobDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDistance == null) {
        break missingId;
      }

      id = R.id.tvJobDuration;
      AppCompatTextView tvJobDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDuration == null) {
        break missingId;
      }

      id = R.id.tvJobCost;
      AppCompatTextView tvJobCost = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCost == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      AppCompatTextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the root must be a LinearLayout for the
      // cast to succeed.
      return new LayJobSummaryDetailCardBinding((LinearLayout) rootView, tvJobName, tvStatus, ivPlay, ivInfo, reportTimeView, tvAllocatedPoints, tvVisitedPoints, tvMissedPoints, tvJobDistance, tvJobDuration, tvJobCost, tvAlert, tvDriver, tvVehicleType);
    }
    // Maps the id left from the failed lookup to its resource name, so a miss at tvDriver, for
    // instance, yields a message naming R.id.tvDriver's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
