/*
 * Binds a LinearLayout root holding two ReportDetailEditText, two ReportDetailRadioButton and two
 * ReportDetailTextView children to typed fields. Only bind is offered, so the caller inflates or
 * finds the layout and passes its root; bind checks each child in turn and builds the binding only
 * when all six are present.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayZoneOverspeedingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both; container offers no view
   * beyond what getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ReportDetailRadioButton firstRadio;

  @NonNull
  public final ReportDetailTextView firstText;

  @NonNull
  public final ReportDetailEditText durationInput;

  @NonNull
  public final ReportDetailRadioButton secondRadio;

  @NonNull
  public final ReportDetailTextView secondText;

  @NonNull
  public final ReportDetailEditText speedLimitInput;

  /**
   * speedLimitInput and durationInput share a type and sit next to each other, as do the radio and
   * text pairs, so swapped arguments in bind would compile and bind the wrong views.
   */
  private LayZoneOverspeedingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ReportDetailEditText speedLimitInput,
      @NonNull ReportDetailEditText durationInput, @NonNull ReportDetailRadioButton firstRadio,
      @NonNull ReportDetailTextView firstText, @NonNull ReportDetailRadioButton secondRadio,
      @NonNull ReportDetailTextView secondText) {
    this.rootView = rootView;
    this.container = container;
    this.firstRadio = firstRadio;
    this.firstText = firstText;
    this.durationInput = durationInput;
    this.secondRadio = secondRadio;
    this.secondText = secondText;
    this.speedLimitInput = speedLimitInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayZoneOverspeedingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException before any ID is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.sF;
      ReportDetailEditText speedLimitInput = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitInput == null) {
        break missingId;
      }

      id = R.id.FF;
      ReportDetailEditText durationInput = ViewBindings.findChildViewById(rootView, id);
      if (durationInput == null) {
        break missingId;
      }

      id = R.id.oH;
      ReportDetailRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.hM;
      ReportDetailTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.iM;
      ReportDetailRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.jM;
      ReportDetailTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new LayZoneOverspeedingBinding(container, container, speedLimitInput,
          durationInput, firstRadio, firstText, secondRadio, secondText);
    }
    // Reached only by a break; id names the first child not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
