/*
 * Holds typed references to the six child views of one layout (R.layout.w4) rooted at a
 * ConstraintLayout: one ReportDetailCheckBox and five ReportDetailTextView fields. inflate builds
 * the tree from the resource and delegates to bind. bind looks each child up by ID in field order.
 * It then either passes all of them to the private constructor or throws, naming the first ID it
 * could not find. The fields are public final and set once, so a returned instance never has a
 * null child.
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

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentObjectSensorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportDetailCheckBox activeOrInactiveSensorValueCheckBox;

  @NonNull
  public final ReportDetailTextView batteryLevelTextView;

  @NonNull
  public final ReportDetailTextView clearButtonTextView;

  @NonNull
  public final ReportDetailTextView createSensorTextView;

  @NonNull
  public final ReportDetailTextView nameTextview;

  @NonNull
  public final ReportDetailTextView sensorTextview;

  private FragmentObjectSensorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailCheckBox activeOrInactiveSensorValueCheckBox,
      @NonNull ReportDetailTextView batteryLevelTextView,
      @NonNull ReportDetailTextView clearButtonTextView,
      @NonNull ReportDetailTextView createSensorTextView,
      @NonNull ReportDetailTextView nameTextview, @NonNull ReportDetailTextView sensorTextview) {
    this.rootView = rootView;
    this.activeOrInactiveSensorValueCheckBox = activeOrInactiveSensorValueCheckBox;
    this.batteryLevelTextView = batteryLevelTextView;
    this.clearButtonTextView = clearButtonTextView;
    this.createSensorTextView = createSensorTextView;
    this.nameTextview = nameTextview;
    this.sensorTextview = sensorTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectSensorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the new root; parent, if given, only shapes its
    // layout parameters. With attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.w4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectSensorDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Any null result jumps out of this block to the throw below, with id still set to the failed
    // lookup. Example: if the R.id.cB and R.id.XH views exist but R.id.dI does not, the message
    // names R.id.dI, and the later IDs are never searched.
    missingId: {
      id = R.id.cB;
      ReportDetailCheckBox activeOrInactiveSensorValueCheckBox;
      activeOrInactiveSensorValueCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (activeOrInactiveSensorValueCheckBox == null) {
        break missingId;
      }

      id = R.id.XH;
      ReportDetailTextView batteryLevelTextView;
      batteryLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelTextView == null) {
        break missingId;
      }

      id = R.id.dI;
      ReportDetailTextView clearButtonTextView;
      clearButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonTextView == null) {
        break missingId;
      }

      id = R.id.mI;
      ReportDetailTextView createSensorTextView;
      createSensorTextView = ViewBindings.findChildViewById(rootView, id);
      if (createSensorTextView == null) {
        break missingId;
      }

      id = R.id.nI;
      ReportDetailTextView nameTextview;
      nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.BK;
      ReportDetailTextView sensorTextview;
      sensorTextview = ViewBindings.findChildViewById(rootView, id);
      if (sensorTextview == null) {
        break missingId;
      }

      // Argument order must match the constructor. The five text views share one type, so swapping
      // two would compile but bind the wrong views. The ConstraintLayout cast throws
      // ClassCastException if the root has another type.
      return new FragmentObjectSensorDetailBinding((ConstraintLayout) rootView,
          activeOrInactiveSensorValueCheckBox, batteryLevelTextView, clearButtonTextView,
          createSensorTextView, nameTextview, sensorTextview);
    }
    // Reached only through a break. getResourceName turns the numeric ID of the failed lookup into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
