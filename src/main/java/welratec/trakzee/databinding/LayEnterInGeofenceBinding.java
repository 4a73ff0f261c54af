/*
 * Binds a layout whose root is a LinearLayout. It exposes the root a second time as container,
 * along with a check box, an edit text, two radio buttons and two text views from the
 * report-detail component set. bind casts the root first, then looks up the six children in a
 * fixed order. The first lookup that returns null ends the block, and a NullPointerException names
 * that child's resource id. Callers get either a fully populated binding or an exception, never a
 * partial one.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayEnterInGeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final ReportDetailRadioButton firstRadioButton;

  @NonNull
  public final ReportDetailRadioButton secondRadioButton;

  @NonNull
  public final ReportDetailTextView firstTextView;

  @NonNull
  public final ReportDetailTextView secondTextView;

  private LayEnterInGeofenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ReportDetailCheckBox checkBox,
      @NonNull ReportDetailEditText editText, @NonNull ReportDetailRadioButton firstRadioButton,
      @NonNull ReportDetailRadioButton secondRadioButton, @NonNull ReportDetailTextView firstTextView,
      @NonNull ReportDetailTextView secondTextView) {
    this.rootView = rootView;
    this.container = container;
    this.checkBox = checkBox;
    this.editText = editText;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEnterInGeofenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists. After this, container and getRoot return
      // the same view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.GA;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.oF;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The two radio buttons are found by separate ids in this order, so if both are absent only
      // the first one's id is reported.
      id = R.id.kG;
      ReportDetailRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.mG;
      ReportDetailRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      // The text views come last; a message naming R.id.RI or R.id.zJ means the check box, edit
      // text and both radio buttons were all found.
      id = R.id.RI;
      ReportDetailTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.zJ;
      ReportDetailTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new LayEnterInGeofenceBinding((LinearLayout) rootView, container, checkBox, editText,
          firstRadioButton, secondRadioButton, firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
