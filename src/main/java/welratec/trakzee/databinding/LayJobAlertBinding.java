/*
 * Binds an existing view tree holding a guideline and a report-detail radio button. It offers bind
 * but no inflate, so the caller must supply the tree, and its root must be a ConstraintLayout.
 * bind checks the two IDs in order and throws naming the first one that is missing.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayJobAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayJobAlertBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If the guideline is absent, the radio button is never looked up, so the error names only
      // the guideline's ID.
      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.JG;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root cast happens only after both children were found, so a root of the wrong class
      // fails here with ClassCastException.
      return new LayJobAlertBinding((ConstraintLayout) rootView, guideline, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
