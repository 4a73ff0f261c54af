/*
 * Gives direct access to the views of one geofence-visit summary card: a type icon, the geofence
 * name, and text views for total count, duration and average duration. bind is the only path to an
 * instance. It looks up seven required children in a fixed order and stops at the first one
 * missing, reporting that view's resource name in a NullPointerException. inflate creates the root
 * from the summary card layout, optionally adds it to a parent, and then delegates to bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayGeofenceVisitedSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardGeofenceVisited;

  @NonNull
  public final AppCompatImageView imgGeoType;

  @NonNull
  public final ConstraintLayout cldGeofenceVisitedSummary;

  @NonNull
  public final AppCompatTextView txtGeoName;

  @NonNull
  public final AppCompatTextView txtTotalCounts;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final AppCompatTextView txtAvgDuration;

  /**
   * Private; instances exist only after bind has confirmed that all seven children are present.
   */
  private LayGeofenceVisitedSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardGeofenceVisited, @NonNull AppCompatImageView imgGeoType,
      @NonNull ConstraintLayout cldGeofenceVisitedSummary, @NonNull AppCompatTextView txtGeoName,
      @NonNull AppCompatTextView txtTotalCounts, @NonNull AppCompatTextView txtDuration,
      @NonNull AppCompatTextView txtAvgDuration) {
    this.rootView = rootView;
    this.cardGeofenceVisited = cardGeofenceVisited;
    this.imgGeoType = imgGeoType;
    this.cldGeofenceVisitedSummary = cldGeofenceVisitedSummary;
    this.txtGeoName = txtGeoName;
    this.txtTotalCounts = txtTotalCounts;
    this.txtDuration = txtDuration;
    this.txtAvgDuration = txtAvgDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGeofenceVisitedSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it still identifies the failing view.
    // The search order decides which id is reported when several are missing: with both imgGeoType
    // and txtDuration absent, only imgGeoType is named.
    missingId: {
      id = R.id.cardGeofenceVisited;
      CardView cardGeofenceVisited = ViewBindings.findChildViewById(rootView, id);
      if (cardGeofenceVisited == null) {
        break missingId;
      }

      // The returned view is cast to AppCompatImageView on assignment, so a different view type
      // carrying this id throws a ClassCastException instead of the missing-id error.
      id = R.id.imgGeoType;
      AppCompatImageView imgGeoType = ViewBindings.findChildViewById(rootView, id);
      if (imgGeoType == null) {
        break missingId;
      }

      id = R.id.cldGeofenceVisitedSummary;
      ConstraintLayout cldGeofenceVisitedSummary = ViewBindings.findChildViewById(rootView, id);
      if (cldGeofenceVisitedSummary == null) {
        break missingId;
      }

      id = R.id.txtGeoName;
      AppCompatTextView txtGeoName = ViewBindings.findChildViewById(rootView, id);
      if (txtGeoName == null) {
        break missingId;
      }

      id = R.id.txtTotalCounts;
      AppCompatTextView txtTotalCounts = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCounts == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtAvgDuration;
      AppCompatTextView txtAvgDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgDuration == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout here; a root of any other type fails at this
      // point, after all lookups have succeeded.
      return new LayGeofenceVisitedSummaryCardItemBinding((ConstraintLayout) rootView,
          cardGeofenceVisited, imgGeoType, cldGeofenceVisitedSummary, txtGeoName,
          txtTotalCounts, txtDuration, txtAvgDuration);
    }
    // Reached only through a break. getResourceName converts the numeric id into its
    // package:id/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayGeofenceVisitedSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. It is added to parent only when attachToParent
    // is true, and in that case a null parent raises a NullPointerException.
    View root = inflater.inflate(R.layout.lay_geofence_visited_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
