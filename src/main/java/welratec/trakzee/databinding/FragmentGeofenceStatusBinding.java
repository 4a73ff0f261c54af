/*
 * Binds a layout with a ConstraintLayout root to a FrameLayout, a CoordinatorLayout and a
 * bottom-sheet view. The bottom sheet is not kept as a plain view; it is wrapped in its own
 * LayBottomSheetGeofenceVehicleBinding, so its children can be reached through that nested
 * binding. inflate builds the tree and calls bind, and bind checks all three ids in order before
 * it constructs the binding.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class FragmentGeofenceStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayBottomSheetGeofenceVehicleBinding bottomSheet;

  private FragmentGeofenceStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayBottomSheetGeofenceVehicleBinding bottomSheet) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeofenceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeofenceStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.u9;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.Ts;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.Uw;
      // Only the included view itself is found here; the nested binding then looks up that
      // layout's own children.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind (for example a missing child inside the bottom
      // sheet) is not caught by the labelled block and reaches the caller directly.
      LayBottomSheetGeofenceVehicleBinding bottomSheetBinding = LayBottomSheetGeofenceVehicleBinding.bind(bottomSheet);

      return new FragmentGeofenceStatusBinding((ConstraintLayout) rootView, contentFrame,
          coordinatorLayout, bottomSheetBinding);
    }
    // Reached only through a break, so id is the first of the three ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
