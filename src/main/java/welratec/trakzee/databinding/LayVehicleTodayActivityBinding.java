/*
 * Inflates or attaches one row showing a vehicle's name, a duration and a progress bar, and binds
 * those three views. If one is missing, bind throws a NullPointerException naming it by resource
 * name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_vehicle_today_activity: one vehicle's activity of today, with its bar.
 */
public final class LayVehicleTodayActivityBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView vehicleName;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final ProgressBar progressBar;

  private LayVehicleTodayActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView vehicleName,
      @NonNull AppCompatTextView duration,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.vehicleName = vehicleName;
    this.duration = duration;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleTodayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayVehicleTodayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; it is added to the parent only on
    // request, and a null parent then throws.
    View root = inflater.inflate(R.layout.lay_vehicle_today_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVehicleTodayActivityBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view; only the
    // return exits this block normally.
    missingId: {
      id = R.id.vehicleName;
      AppCompatTextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The lookup's type follows this variable, so a view with this id but of another class
      // throws ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayVehicleTodayActivityBinding((LinearLayout) rootView, vehicleName, duration, progressBar);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
