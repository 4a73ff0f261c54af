/*
 * Binds a bottom-sheet layout whose ConstraintLayout root holds two RecyclerViews and a
 * CustomTextView. The root itself fills the contentLayout field. bind looks up the three children
 * in order and throws a NullPointerException naming the first absent ID. Otherwise it returns the
 * filled binding.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayBottomSheetGeofenceVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final CustomTextView customText;

  private LayBottomSheetGeofenceVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull CustomTextView customText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.customText = customText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBottomSheetGeofenceVehicleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.KN;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.iO;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // R.id.Ha0 is also the customText ID in LayBottomSheetFindNearByVehicleBinding. Each lookup
      // searches only under its own root, so the two layouts do not conflict.
      id = R.id.Ha0;
      CustomTextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      return new LayBottomSheetGeofenceVehicleBinding((ConstraintLayout) rootView, contentLayout,
          firstList, secondList, customText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
