/*
 * Binds a ConstraintLayout root to its guideline and ReportDetailRadioButton children, which
 * callers then reach as final fields. Instances come only from bind, which checks that both
 * children exist before calling the private constructor and throws if either is absent.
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

public final class LayChargerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private LayChargerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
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
  public static LayChargerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception. At
    // that point id still holds the lookup that failed.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.radioButton;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayChargerBinding((ConstraintLayout) rootView, guideline, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
