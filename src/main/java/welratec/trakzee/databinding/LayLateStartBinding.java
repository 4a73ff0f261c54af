/*
 * Binds an existing LinearLayout row that holds a report detail label and an editable value field.
 * There is no inflate method, so callers must supply an already inflated view to bind.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayLateStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText valueInput;

  @NonNull
  public final ReportDetailTextView labelText;

  private LayLateStartBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText valueInput, @NonNull ReportDetailTextView labelText) {
    this.rootView = rootView;
    this.valueInput = valueInput;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLateStartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the first missing view; the value
    // input is checked before the label.
    missingId: {
      id = R.id.HB;
      ReportDetailEditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.IJ;
      ReportDetailTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last and throws ClassCastException for any other root
      // type.
      return new LayLateStartBinding((LinearLayout) rootView, valueInput, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
