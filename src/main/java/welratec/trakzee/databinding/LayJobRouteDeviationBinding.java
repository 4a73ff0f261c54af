/*
 * Gathers a LinearLayout-rooted route-deviation form into typed references for its two
 * report-detail edit texts and its one report-detail check box. There is no inflate method, so
 * callers pass an already inflated root to bind. bind looks up the three ids in order and throws
 * on the first one that is absent.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayJobRouteDeviationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText editText1;

  @NonNull
  public final ReportDetailEditText editText2;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  private LayJobRouteDeviationBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText editText1, @NonNull ReportDetailEditText editText2,
      @NonNull ReportDetailCheckBox checkBox) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is route_deviation_input_1, route_deviation_input_2, then route_deviation_check;
   * the first absent id is the one named in the exception.
   */
  @NonNull
  public static LayJobRouteDeviationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.route_deviation_input_1;
      ReportDetailEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.route_deviation_input_2;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.route_deviation_check;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, and any other
      // root type throws ClassCastException.
      return new LayJobRouteDeviationBinding((LinearLayout) rootView, editText1, editText2,
          checkBox);
    }
    // For example, if route_deviation_check is absent, the message ends in
    // id/route_deviation_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
