/*
 * Binds the one ReportDetailRadioButton under a ConstraintLayout root; bind finds it by id or
 * throws, naming that id.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayLteJammingAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayLteJammingAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLteJammingAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // With one lookup, the block exits only when radio_lte_jamming is absent among the root's
    // descendants.
    missingId: {
      id = R.id.radio_lte_jamming;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast only after the radio button is found. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new LayLteJammingAlertBinding((ConstraintLayout) rootView, radioButton);
    }
    // With a single lookup, the message can only name radio_lte_jamming, in its package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
