/*
 * Binds the dash cam recording dialog layout, a ConstraintLayout root with two AppCompatButtons,
 * two plain Buttons, a MotionLayout, a RulerValuePicker, CustomTextViews for value and unit, a
 * label and three bare views. The inflate overloads build the tree and hand its root to bind. bind
 * looks up all twelve children in field order and builds the binding only once every one is found.
 * Fields are final and set once in the private constructor, so the binding holds the views found
 * at bind time.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.rulerview.RulerValuePicker;

public final class LayDialogDashCamRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  /**
   * A child of the root found by id like the others; it is not the root, which is a
   * ConstraintLayout.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * If the view under R.id.rulerPicker is not a RulerValuePicker, the generic lookup's result
   * fails its implicit cast and bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final RulerValuePicker rulerPicker;

  @NonNull
  public final CustomTextView valueText;

  @NonNull
  public final CustomTextView unitText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final View topView;

  @NonNull
  public final View middleView;

  @NonNull
  public final View bottomView;

  /**
   * Private so that instances come only from bind, which passes only views it has found, none of
   * them null.
   */
  private LayDialogDashCamRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton leftButton, @NonNull AppCompatButton rightButton,
      @NonNull Button cancelButton, @NonNull Button saveButton,
      @NonNull MotionLayout motionLayout, @NonNull RulerValuePicker rulerPicker,
      @NonNull CustomTextView valueText, @NonNull CustomTextView unitText,
      @NonNull AppCompatTextView labelText, @NonNull View topView, @NonNull View middleView,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.motionLayout = motionLayout;
    this.rulerPicker = rulerPicker;
    this.valueText = valueText;
    this.unitText = unitText;
    this.labelText = labelText;
    this.topView = topView;
    this.middleView = middleView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogDashCamRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogDashCamRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind while letting the parent
    // supply layout params. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.lay_dialog_dash_cam_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogDashCamRecordingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view. For
    // example, with eleven children found and bottomView absent, the exception names bottomView's
    // resource name.
    missingId: {
      id = R.id.leftButton;
      AppCompatButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      AppCompatButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Searched from rootView like every other child.
      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.rulerPicker;
      RulerValuePicker rulerPicker = ViewBindings.findChildViewById(rootView, id);
      if (rulerPicker == null) {
        break missingId;
      }

      id = R.id.valueText;
      CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unitText;
      CustomTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.middleView;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // therefore throws ClassCastException only once every child has been found.
      return new LayDialogDashCamRecordingBinding((ConstraintLayout) rootView, leftButton,
          rightButton, cancelButton, saveButton, motionLayout, rulerPicker, valueText, unitText,
          labelText, topView, middleView, bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
