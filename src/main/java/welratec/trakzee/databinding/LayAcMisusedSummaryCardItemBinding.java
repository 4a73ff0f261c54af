/*
 * Holds typed references to the views of the AC misuse summary card layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes it to bind, which finds the seven
 * required children by id in a fixed order. A binding is returned only when all are found;
 * otherwise the first missing id is named in a NullPointerException. The root type is checked only
 * at the end, when the binding is built.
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

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_ac_misused_summary_card_item: one vehicle's AC misuse summary card.
 */
public final class LayAcMisusedSummaryCardItemBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot; unlike the children it is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatTextView tvDriver;

  @NonNull
  public final AppCompatTextView tvNoOfTimes;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  @NonNull
  public final AppCompatTextView tvAvgDuration;

  @NonNull
  public final AppCompatTextView tvLngDuration;

  /**
   * Private; bind is the only way in, and it passes non-null views only.
   */
  private LayAcMisusedSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvVehicleNo,
      @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatTextView tvDriver,
      @NonNull AppCompatTextView tvNoOfTimes,
      @NonNull AppCompatTextView tvTotalDuration,
      @NonNull AppCompatTextView tvAvgDuration,
      @NonNull AppCompatTextView tvLngDuration) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.ivInfo = ivInfo;
    this.tvDriver = tvDriver;
    this.tvNoOfTimes = tvNoOfTimes;
    this.tvTotalDuration = tvTotalDuration;
    this.tvAvgDuration = tvAvgDuration;
    this.tvLngDuration = tvLngDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAcMisusedSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAcMisusedSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; with attachToParent true the
    // root is added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.lay_ac_misused_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAcMisusedSummaryCardItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run top to bottom; a null from any of them skips the rest and goes to the throw
      // below.
      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvNoOfTimes;
      AppCompatTextView tvNoOfTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfTimes == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvAvgDuration;
      AppCompatTextView tvAvgDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgDuration == null) {
        break missingId;
      }

      id = R.id.tvLngDuration;
      AppCompatTextView tvLngDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLngDuration == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a root of another type throws
      // ClassCastException only once all seven children were found.
      return new LayAcMisusedSummaryCardItemBinding((LinearLayout) rootView, tvVehicleNo, ivInfo, tvDriver, tvNoOfTimes, tvTotalDuration, tvAvgDuration, tvLngDuration);
    }
    // For a missing child such as tvDriver, the message ends with its full resource name, ending
    // in id/tvDriver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
