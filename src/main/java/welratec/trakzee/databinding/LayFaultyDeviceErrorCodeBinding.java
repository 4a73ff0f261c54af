/*
 * Binds a ConstraintLayout holding a guideline and two dashboard label views. inflate creates the
 * layout under an optional parent and passes its root to bind. bind looks up the three children in
 * order, then either returns the holder or throws a NullPointerException naming the first missing
 * ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayFaultyDeviceErrorCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final DashboardLabelTextView errorCodeOne;

  @NonNull
  public final DashboardLabelTextView errorCodeTwo;

  /**
   * errorCodeOne and errorCodeTwo share a type, so exchanging their arguments would compile and
   * swap the views.
   */
  private LayFaultyDeviceErrorCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull DashboardLabelTextView errorCodeOne,
      @NonNull DashboardLabelTextView errorCodeTwo) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.errorCodeOne = errorCodeOne;
    this.errorCodeTwo = errorCodeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFaultyDeviceErrorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.A7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFaultyDeviceErrorCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A null lookup breaks out with id holding that view's ID, skipping the return; for example,
    // R.id.O00 when errorCodeTwo is absent.
    missingId: {
      id = R.id.Yc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.N00;
      DashboardLabelTextView errorCodeOne = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeOne == null) {
        break missingId;
      }

      id = R.id.O00;
      DashboardLabelTextView errorCodeTwo = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeTwo == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayFaultyDeviceErrorCodeBinding((ConstraintLayout) rootView, guideline,
          errorCodeOne, errorCodeTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
