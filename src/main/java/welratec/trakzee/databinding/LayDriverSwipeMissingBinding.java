/*
 * Binds a layout whose root is a ConstraintLayout holding one required ReportDetailEditText; it
 * offers only bind, so the caller must inflate the view itself and pass in its root.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayDriverSwipeMissingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ReportDetailEditText editText;

  private LayDriverSwipeMissingBinding(@NonNull ConstraintLayout root,
      @NonNull ReportDetailEditText editText) {
    this.root = root;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Finds the single edit text among rootView's descendants, and throws naming its id if it is
   * absent.
   */
  @NonNull
  public static LayDriverSwipeMissingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.eC;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new LayDriverSwipeMissingBinding((ConstraintLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
