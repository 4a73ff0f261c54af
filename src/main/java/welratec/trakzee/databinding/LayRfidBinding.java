/*
 * Binds a layout with a LinearLayout root to its single ReportDetailRadioButton child. Only bind
 * is provided, so callers supply an already inflated root. bind looks up R.id.hH and either wraps
 * the pair or throws with that ID's resource name.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayRfidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayRfidBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRfidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hH;
      // The view under R.id.hH must be a ReportDetailRadioButton or a subclass, or the implicit
      // cast throws ClassCastException.
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayRfidBinding((LinearLayout) rootView, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
