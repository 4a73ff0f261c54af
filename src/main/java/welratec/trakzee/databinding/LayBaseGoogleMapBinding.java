/*
 * Binds a layout holding a map container frame and a map scale view, both required children of a
 * ConstraintLayout root. inflate builds the layout and delegates to bind, which looks up the two
 * views in order and throws a NullPointerException naming the first missing ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.mapscaleview.MapScaleView;

public final class LayBaseGoogleMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MapScaleView mapScaleView;

  private LayBaseGoogleMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull MapScaleView mapScaleView) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.mapScaleView = mapScaleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBaseGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.g6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayBaseGoogleMapBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the failing ID in id to the exception; success returns
    // before reaching it.
    missingId: {
      id = R.id.X0;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.Y0;
      MapScaleView mapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mapScaleView == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type throws ClassCastException only after both
      // children were found.
      return new LayBaseGoogleMapBinding((ConstraintLayout) rootView, mapContainer, mapScaleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
