/*
 * Gives typed access to the seven text views of a trip failure row under its LinearLayout root.
 * Both inflate overloads create the layout, optionally attach it, and pass the root to bind, which
 * also accepts a root inflated elsewhere. bind searches for the seven ids in a fixed order and
 * aborts on the first one not found, so the private constructor runs only with every view in hand.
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
 * Views of R.layout.lay_item_trip_failure_detail: one failed trip.
 */
public final class LayItemTripFailureDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as LinearLayout; the cast in bind fixes that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSrNo;

  @NonNull
  public final AppCompatTextView tvVehicle;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  @NonNull
  public final AppCompatTextView tvReason;

  /**
   * Parameters come in the same order as bind looks up the views; all seven are text views, so a
   * swapped argument still compiles.
   */
  private LayItemTripFailureDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSrNo,
      @NonNull AppCompatTextView tvVehicle,
      @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvStartLocation,
      @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvReason) {
    this.rootView = rootView;
    this.tvSrNo = tvSrNo;
    this.tvVehicle = tvVehicle;
    this.tvStartTime = tvStartTime;
    this.tvStartLocation = tvStartLocation;
    this.tvEndTime = tvEndTime;
    this.tvEndLocation = tvEndLocation;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayItemTripFailureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the row is created detached and its root's
    // layout params are not built from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayItemTripFailureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's own root, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.lay_item_trip_failure_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayItemTripFailureDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // Seven checks in a row; e.g. if only tvReason is missing, six lookups succeed and the seventh
    // breaks out with id at R.id.tvReason.
    missingId: {
      id = R.id.tvSrNo;
      AppCompatTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      AppCompatTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvReason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new LayItemTripFailureDetailBinding((LinearLayout) rootView, tvSrNo, tvVehicle, tvStartTime, tvStartLocation, tvEndTime, tvEndLocation, tvReason);
    }
    // The message carries the full resource name of the failed id rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
