/*
 * Gives typed access to a ConstraintLayout-rooted screen: an overlay view, an included
 * alert-preview layout and a frame. inflate creates the layout and passes its root to bind. bind
 * finds the three children in order and wraps the included one in its own binding. If any child is
 * missing, bind throws with that child's resource name instead of returning a partly filled
 * binding.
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

public final class ActivityStoppageMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overlayView;

  /**
   * Holds a nested binding built from the included view, not the raw view.
   */
  @NonNull
  public final LayStopAlertPreviewBinding alertPreview;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityStoppageMapBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
      @NonNull LayStopAlertPreviewBinding alertPreview, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.alertPreview = alertPreview;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.w1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoppageMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.e1;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.ko;
      // The included layout's root is found under this id and must exist before its nested binding
      // can be made.
      View alertPreview = ViewBindings.findChildViewById(rootView, id);
      if (alertPreview == null) {
        break missingId;
      }
      // Built before the frame lookup, so an exception from LayStopAlertPreviewBinding.bind comes
      // first, even when the frame is also missing.
      LayStopAlertPreviewBinding binding_alertPreview = LayStopAlertPreviewBinding.bind(alertPreview);

      id = R.id.Wq;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new ActivityStoppageMapBinding((ConstraintLayout) rootView, overlayView,
          binding_alertPreview, frameLayout);
    }
    // id holds the last id searched, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
