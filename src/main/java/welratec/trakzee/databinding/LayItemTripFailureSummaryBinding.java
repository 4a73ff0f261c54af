/*
 * Wraps a trip failure summary row: a LinearLayout root and six text views. Callers use inflate to
 * create and optionally attach the row, or bind to wrap a root they already have, and inflate
 * always ends in bind. bind resolves the six ids in declaration order and throws for the first
 * missing one, so no binding is built with a null view.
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
 * Views of R.layout.lay_item_trip_failure_summary: one trip's failure summary.
 */
public final class LayItemTripFailureSummaryBinding implements ViewBinding {
  /**
   * Final and private; getRoot is the only way out and returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTripType;

  @NonNull
  public final AppCompatTextView tvTripName;

  @NonNull
  public final AppCompatTextView tvValidFrom;

  @NonNull
  public final AppCompatTextView tvValidTo;

  @NonNull
  public final AppCompatTextView tvNoOfTimeFail;

  /**
   * Looked up last in bind, so a layout missing it fails only after the other five were found.
   */
  @NonNull
  public final AppCompatTextView tvVehicle;

  private LayItemTripFailureSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTripType,
      @NonNull AppCompatTextView tvTripName,
      @NonNull AppCompatTextView tvValidFrom,
      @NonNull AppCompatTextView tvValidTo,
      @NonNull AppCompatTextView tvNoOfTimeFail,
      @NonNull AppCompatTextView tvVehicle) {
    this.rootView = rootView;
    this.tvTripType = tvTripType;
    this.tvTripName = tvTripName;
    this.tvValidFrom = tvValidFrom;
    this.tvValidTo = tvValidTo;
    this.tvNoOfTimeFail = tvNoOfTimeFail;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayItemTripFailureSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): detached, with no parent to shape the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayItemTripFailureSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_item_trip_failure_summary, parent, false);
    // True with a null parent throws NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayItemTripFailureSummaryBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // Each failed check jumps past the return to the throw; e.g. with tvValidTo missing, three
    // lookups pass and the fourth leaves id at R.id.tvValidTo.
    missingId: {
      id = R.id.tvTripType;
      AppCompatTextView tvTripType = ViewBindings.findChildViewById(rootView, id);
      if (tvTripType == null) {
        break missingId;
      }

      id = R.id.tvTripName;
      AppCompatTextView tvTripName = ViewBindings.findChildViewById(rootView, id);
      if (tvTripName == null) {
        break missingId;
      }

      id = R.id.tvValidFrom;
      AppCompatTextView tvValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvValidFrom == null) {
        break missingId;
      }

      id = R.id.tvValidTo;
      AppCompatTextView tvValidTo = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTo == null) {
        break missingId;
      }

      id = R.id.tvNoOfTimeFail;
      AppCompatTextView tvNoOfTimeFail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfTimeFail == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      AppCompatTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all six
      // children were found.
      return new LayItemTripFailureSummaryBinding((LinearLayout) rootView, tvTripType, tvTripName, tvValidFrom, tvValidTo, tvNoOfTimeFail, tvVehicle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
