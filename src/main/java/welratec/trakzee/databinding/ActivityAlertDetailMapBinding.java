/*
 * Turns one inflated layout into an object holding its map area, two included sub-layouts and a
 * frame container as typed fields. The inflate overloads create the tree and call bind. bind looks
 * each child up in a fixed order, wraps the two included views in their own bindings and builds
 * the instance, or throws naming the first missing id.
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

public final class ActivityAlertDetailMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View; bind does not narrow it to any map class.
   */
  @NonNull
  public final View mapView;

  /**
   * Nested binding over the view under R.id.tn, not that view itself.
   */
  @NonNull
  public final LayMapButtonsBinding mapButtons;

  @NonNull
  public final LayStopAlertPreviewBinding stopAlertPreview;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityAlertDetailMapBinding(@NonNull ConstraintLayout rootView, @NonNull View mapView,
      @NonNull LayMapButtonsBinding mapButtons,
      @NonNull LayStopAlertPreviewBinding stopAlertPreview, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.mapButtons = mapButtons;
    this.stopAlertPreview = stopAlertPreview;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root, so a null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDetailMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.e1;
      View mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tn;
      // The included layout must exist before its binding is made, so the null check comes before
      // bind on it.
      View mapButtons = ViewBindings.findChildViewById(rootView, id);
      if (mapButtons == null) {
        break missingId;
      }
      LayMapButtonsBinding binding_mapButtons = LayMapButtonsBinding.bind(mapButtons);

      id = R.id.vo;
      View stopAlertPreview = ViewBindings.findChildViewById(rootView, id);
      if (stopAlertPreview == null) {
        break missingId;
      }
      LayStopAlertPreviewBinding binding_stopAlertPreview = LayStopAlertPreviewBinding.bind(stopAlertPreview);

      id = R.id.Wq;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ActivityAlertDetailMapBinding((ConstraintLayout) rootView, mapView,
          binding_mapButtons, binding_stopAlertPreview, frameLayout);
    }
    // id is the last value assigned before the break, so with R.id.e1 found but R.id.tn absent the
    // message carries the resource name of R.id.tn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
