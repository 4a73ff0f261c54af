/*
 * Binds a LinearLayout view tree that holds two report-detail radio buttons and two report-detail
 * edit texts, exposing them as final fields. bind resolves the four children by id in a fixed
 * order and fails on the first one it cannot find. getRoot returns the LinearLayout so the caller
 * can place it.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayProximityViolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailRadioButton firstRadioButton;

  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailRadioButton secondRadioButton;

  private LayProximityViolationBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailRadioButton firstRadioButton,
      @NonNull ReportDetailEditText firstEditText, @NonNull ReportDetailEditText secondEditText,
      @NonNull ReportDetailRadioButton secondRadioButton) {
    this.rootView = rootView;
    this.firstRadioButton = firstRadioButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.secondRadioButton = secondRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run first radio, first edit text, second edit text, second radio. id is overwritten
   * before each search, so the message after the block always reports the child that was searched
   * last and came back null.
   */
  @NonNull
  public static LayProximityViolationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_radio_button;
      ReportDetailRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.first_edit_text;
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.second_radio_button;
      ReportDetailRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four children are found, so a root of
      // another type fails with ClassCastException rather than with the missing-view error.
      return new LayProximityViolationBinding((LinearLayout) rootView, firstRadioButton,
          firstEditText, secondEditText, secondRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
