/*
 * Wraps the inflated data point marker layout, a FrameLayout root holding one ImageView, so
 * callers reach the image through a typed field instead of looking it up. Either inflate overload
 * creates the layout and hands the root to bind, which finds the image and builds the binding.
 * bind can also be called directly on a view inflated elsewhere.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayDataPointMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView markerImage;

  private LayDataPointMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView markerImage) {
    this.rootView = rootView;
    this.markerImage = markerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDataPointMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDataPointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and it
    // returns the layout's own root rather than the parent, which is what bind needs. Attaching is
    // then done by hand, so a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.lay_data_point_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDataPointMarkerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.markerImage;
      ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      return new LayDataPointMarkerBinding((FrameLayout) rootView, markerImage);
    }
    // Reached only through the break, when id still holds R.id.markerImage, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
