/*
 * Holds the root LinearLayout of a summary card and its four text views, found once so callers can
 * fill them repeatedly. inflate creates the views, optionally attaches them, and passes the root
 * to bind; bind can also wrap a root built elsewhere. bind walks the four ids in declaration order
 * and throws for the first missing one, so the constructor only ever sees non-null views.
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
 * Views of R.layout.lay_geofence_summary_card_item: one vehicle's geofence summary card.
 */
public final class LayGeofenceSummaryCardItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvGeofenceName;

  @NonNull
  public final AppCompatTextView tvTotalVisit;

  private LayGeofenceSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvVehicleNo,
      @NonNull AppCompatTextView tvDriverName,
      @NonNull AppCompatTextView tvGeofenceName,
      @NonNull AppCompatTextView tvTotalVisit) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvDriverName = tvDriverName;
    this.tvGeofenceName = tvGeofenceName;
    this.tvTotalVisit = tvTotalVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGeofenceSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, the root's layout attributes have
    // nothing to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayGeofenceSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_geofence_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayGeofenceSummaryCardItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      // Order matters only for the message: with both tvVehicleNo and tvDriverName absent, id
      // stops at R.id.tvVehicleNo and only that one is reported.
      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvGeofenceName;
      AppCompatTextView tvGeofenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceName == null) {
        break missingId;
      }

      id = R.id.tvTotalVisit;
      AppCompatTextView tvTotalVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisit == null) {
        break missingId;
      }

      return new LayGeofenceSummaryCardItemBinding((LinearLayout) rootView, tvVehicleNo, tvDriverName, tvGeofenceName, tvTotalVisit);
    }
    // Reached only through a break; the lookups that succeeded before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
