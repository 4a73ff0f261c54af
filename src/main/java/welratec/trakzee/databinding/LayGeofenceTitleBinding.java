/*
 * Wraps a title row layout whose root is a LinearLayout holding two plain TextViews and an
 * ImageView. inflate builds the views and hands the root to bind. bind first rejects a null root,
 * then finds the three children in order and throws naming the first one missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_geofence_title: the geofence title row of a report detail.
 */
public final class LayGeofenceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the framework TextView, so any TextView subclass placed under this id in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final TextView geofenceNameView;

  @NonNull
  public final TextView totalVisitView;

  @NonNull
  public final ImageView geofenceTypeIcon;

  private LayGeofenceTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView geofenceNameView,
      @NonNull TextView totalVisitView, @NonNull ImageView geofenceTypeIcon) {
    this.rootView = rootView;
    this.geofenceNameView = geofenceNameView;
    this.totalVisitView = totalVisitView;
    this.geofenceTypeIcon = geofenceTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGeofenceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayGeofenceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_geofence_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayGeofenceTitleBinding bind(@NonNull View rootView) {
    // Explicit because @NonNull is not checked at runtime, so a null root is reported as rootView
    // before any lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id;
    // A break here jumps past the constructor call to the throw below, with id left on the failed
    // lookup; e.g. a missing totalVisitView gives id R.id.totalVisitView.
    missingId: {
      id = R.id.geofenceNameView;
      TextView geofenceNameView = ViewBindings.findChildViewById(rootView, id);
      if (geofenceNameView == null) {
        break missingId;
      }

      id = R.id.totalVisitView;
      TextView totalVisitView = ViewBindings.findChildViewById(rootView, id);
      if (totalVisitView == null) {
        break missingId;
      }

      id = R.id.geofenceTypeIcon;
      ImageView geofenceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (geofenceTypeIcon == null) {
        break missingId;
      }

      return new LayGeofenceTitleBinding((LinearLayout) rootView, geofenceNameView, totalVisitView,
          geofenceTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
