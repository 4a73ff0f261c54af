/*
 * Binds a layout that holds a frame, a card and three included sub-layouts to typed final fields.
 * The inflate overloads inflate it and pass the root to bind, which checks each child in a fixed
 * order and wraps each included view in its own binding before the private constructor stores
 * everything. If any lookup returns null, bind throws naming that id and no instance is made.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ActivityAreaMeasurementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.K0.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Found under R.id.We.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Nested binding over the view under R.id.Bs.
   */
  @NonNull
  public final LayAreaMeasurementDetailBinding areaMeasurementDetail;

  /**
   * Nested binding over the view under R.id.mt.
   */
  @NonNull
  public final LayCreateAreaMeasurementBinding createAreaMeasurement;

  /**
   * Nested binding over the view under R.id.uw.
   */
  @NonNull
  public final LayStartAreaMeasurementBinding startAreaMeasurement;

  private ActivityAreaMeasurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull CardView cardView,
      @NonNull LayAreaMeasurementDetailBinding areaMeasurementDetail,
      @NonNull LayCreateAreaMeasurementBinding createAreaMeasurement,
      @NonNull LayStartAreaMeasurementBinding startAreaMeasurement) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.cardView = cardView;
    this.areaMeasurementDetail = areaMeasurementDetail;
    this.createAreaMeasurement = createAreaMeasurement;
    this.startAreaMeasurement = startAreaMeasurement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflated root is returned rather than the parent, so bind gets the layout's
    // own top view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaMeasurementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup so that a break leaves the failing one for the message.
      id = R.id.K0;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.We;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The three included layouts are each null-checked before their bindings are built, in the
      // order Bs, mt, uw.
      id = R.id.Bs;
      View areaMeasurementDetail = ViewBindings.findChildViewById(rootView, id);
      if (areaMeasurementDetail == null) {
        break missingId;
      }
      LayAreaMeasurementDetailBinding binding_areaMeasurementDetail = LayAreaMeasurementDetailBinding.bind(areaMeasurementDetail);

      id = R.id.mt;
      View createAreaMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (createAreaMeasurement == null) {
        break missingId;
      }
      LayCreateAreaMeasurementBinding binding_createAreaMeasurement = LayCreateAreaMeasurementBinding.bind(createAreaMeasurement);

      id = R.id.uw;
      View startAreaMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (startAreaMeasurement == null) {
        break missingId;
      }
      LayStartAreaMeasurementBinding binding_startAreaMeasurement = LayStartAreaMeasurementBinding.bind(startAreaMeasurement);

      // Runs only after all five lookups succeed; the root cast throws ClassCastException unless
      // the top element is a ConstraintLayout.
      return new ActivityAreaMeasurementBinding((ConstraintLayout) rootView, frameLayout, cardView,
          binding_areaMeasurementDetail, binding_createAreaMeasurement,
          binding_startAreaMeasurement);
    }
    // For example, with R.id.K0, R.id.We and R.id.Bs found but R.id.mt absent, the message names
    // R.id.mt and R.id.uw is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
