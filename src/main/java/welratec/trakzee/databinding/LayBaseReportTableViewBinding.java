/*
 * Binds a ConstraintLayout root to its single FixTableLayout child, looked up by ID from an
 * existing view.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.FixTableLayout;

import welratec.trakzee.R;

public final class LayBaseReportTableViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixTableLayout tableLayout;

  private LayBaseReportTableViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixTableLayout tableLayout) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBaseReportTableViewBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block; the error is thrown inline with this ID's
    // resource name, and the root cast runs only after the table was found.
    int id = R.id.j9;
    FixTableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
    if (tableLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayBaseReportTableViewBinding((ConstraintLayout) rootView, tableLayout);
  }
}
