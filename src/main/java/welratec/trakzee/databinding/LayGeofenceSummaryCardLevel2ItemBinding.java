/*
 * Binds the level-two summary row layout: a root LinearLayout and eight text views that a caller
 * fills per item. The inflate overloads create the views and hand the root to bind, which callers
 * may also use on a root they already have. bind checks the eight ids in a fixed order, from
 * tvGeofenceNo to tvDistanceUnit, and throws on the first miss, so an instance exists only when
 * every view was found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_geofence_summary_card_level2_item: one visit of a geofence summary.
 */
public final class LayGeofenceSummaryCardLevel2ItemBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns this field as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvGeofenceNo;

  @NonNull
  public final AppCompatTextView tvArrivalTime;

  @NonNull
  public final AppCompatTextView tvArrivalLocation;

  @NonNull
  public final AppCompatTextView tvDepartureTime;

  @NonNull
  public final AppCompatTextView tvDepartLocation;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvTravelDistance;

  /**
   * Last of the eight lookups, so it is checked only after the seven before it were found.
   */
  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  /**
   * Argument order matches field order and the order of lookups in bind; swapping two text-view
   * arguments would still compile and silently mix up the fields.
   */
  private LayGeofenceSummaryCardLevel2ItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvGeofenceNo,
      @NonNull AppCompatTextView tvArrivalTime,
      @NonNull AppCompatTextView tvArrivalLocation,
      @NonNull AppCompatTextView tvDepartureTime,
      @NonNull AppCompatTextView tvDepartLocation,
      @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvTravelDistance,
      @NonNull AppCompatTextView tvDistanceUnit) {
    this.rootView = rootView;
    this.tvGeofenceNo = tvGeofenceNo;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalLocation = tvArrivalLocation;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDepartLocation = tvDepartLocation;
    this.tvDuration = tvDuration;
    this.tvTravelDistance = tvTravelDistance;
    this.tvDistanceUnit = tvDistanceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGeofenceSummaryCardLevel2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayGeofenceSummaryCardLevel2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when true was asked, so the view is added once, by
    // addView below, and bind gets the inflated root rather than the parent that the inflater
    // would return when attaching.
    View root = inflater.inflate(R.layout.lay_geofence_summary_card_level2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayGeofenceSummaryCardLevel2ItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // Each lookup sets id before testing it; e.g. a layout lacking tvDuration passes five lookups,
    // breaks at the sixth, and the message names tvDuration's resource.
    missingId: {
      id = R.id.tvGeofenceNo;
      AppCompatTextView tvGeofenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceNo == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      AppCompatTextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvArrivalLocation;
      AppCompatTextView tvArrivalLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalLocation == null) {
        break missingId;
      }

      id = R.id.tvDepartureTime;
      AppCompatTextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvDepartLocation;
      AppCompatTextView tvDepartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartLocation == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      AppCompatTextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      return new LayGeofenceSummaryCardLevel2ItemBinding((LinearLayout) rootView, tvGeofenceNo, tvArrivalTime, tvArrivalLocation, tvDepartureTime, tvDepartLocation, tvDuration, tvTravelDistance, tvDistanceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name, so a catch for that type also catches
    // a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
