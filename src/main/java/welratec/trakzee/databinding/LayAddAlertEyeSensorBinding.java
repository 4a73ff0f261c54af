/*
 * Binds a LinearLayout root holding one ReportDetailRadioButton. bind treats the root itself as
 * the content field and searches only for the radio button under qG, throwing a
 * NullPointerException with that id's name when it is absent.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayAddAlertEyeSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayAddAlertEyeSensorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.content = content;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAddAlertEyeSensorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is taken from the root by cast before any lookup, so a root that is not a
      // LinearLayout fails with a ClassCastException before id is ever assigned; id is set only
      // for the single child search.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.qG;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new LayAddAlertEyeSensorBinding((LinearLayout) rootView, content, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
