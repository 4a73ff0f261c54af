/*
 * Binds the map layout: a ConstraintLayout root holding an osmdroid MapView and a MapScaleView.
 * inflate builds the views and calls bind. bind finds the scale view first and the map view
 * second, then builds the binding. An absent child ends in a NullPointerException naming its ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

import welratec.trakzee.R;
import welratec.trakzee.widget.mapscaleview.MapScaleView;

public final class LayOsmMapViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapScaleView mapScaleView;

  @NonNull
  public final MapView mapView;

  private LayOsmMapViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapScaleView mapScaleView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapScaleView = mapScaleView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayOsmMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent with attachToRoot false turns the root's layout_ attributes into layout
    // params without attaching the root. The addView call below does the attaching, and only when
    // asked.
    View root = inflater.inflate(R.layout.lay_osm_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayOsmMapViewBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If both views are absent, the message names
      // map_scale_view, because it is checked first.
      id = R.id.map_scale_view;
      MapScaleView mapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mapScaleView == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root of another type throws ClassCastException
      // only after both children are found.
      return new LayOsmMapViewBinding((ConstraintLayout) rootView, mapScaleView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
