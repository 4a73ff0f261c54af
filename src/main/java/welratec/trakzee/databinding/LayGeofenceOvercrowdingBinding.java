/*
 * Wraps a layout whose root is the only view it exposes: no child views are looked up, so bind
 * never fails for a missing id. inflate feeds its result to bind in the same way as the other
 * bindings.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_geofence_overcrowding: the geofence overcrowding section of an alert.
 */
public final class LayGeofenceOvercrowdingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayGeofenceOvercrowdingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGeofenceOvercrowdingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayGeofenceOvercrowdingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_geofence_overcrowding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayGeofenceOvercrowdingBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check is what turns a null root into a
    // NullPointerException named rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a LinearLayout throws ClassCastException here.
    return new LayGeofenceOvercrowdingBinding((LinearLayout) rootView);
  }
}
