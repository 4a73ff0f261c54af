/*
 * Binds a layout whose LinearLayout root holds a single ReportDetailRadioButton. bind is the only
 * factory, so the caller must already have the root view from its own inflation; bind looks up the
 * one child by ID and wraps it with the root.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayLoadUnderweightOverweightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayLoadUnderweightOverweightBinding(@NonNull LinearLayout rootView,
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
  public static LayLoadUnderweightOverweightBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    // If the lookup fails, id still holds that ID and the message names it. A root that is not a
    // LinearLayout passes the lookup but then fails at the cast with a ClassCastException.
    missingId: {
      id = R.id.NG;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new LayLoadUnderweightOverweightBinding((LinearLayout) rootView, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
