/*
 * Gives typed access to a LinearLayout-rooted form with two ReportDetailEditText fields and one
 * ReportDetailTextView. bind looks the three children up by ID in the order recipient, subject,
 * label, and returns a binding only if all are found. Otherwise it throws a NullPointerException
 * naming the first ID it could not find. bind is the only factory, so callers inflate the layout
 * themselves and pass its root.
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

public final class LayScheduleActionEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText recipientEditText;

  @NonNull
  public final ReportDetailTextView labelText;

  @NonNull
  public final ReportDetailEditText subjectEditText;

  /**
   * The two ReportDetailEditText parameters share a type, so their order (recipient, then subject)
   * must match bind's call, or the fields would be swapped without a compile error.
   */
  private LayScheduleActionEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText recipientEditText,
      @NonNull ReportDetailEditText subjectEditText, @NonNull ReportDetailTextView labelText) {
    this.rootView = rootView;
    this.recipientEditText = recipientEditText;
    this.labelText = labelText;
    this.subjectEditText = subjectEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayScheduleActionEmailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.uD;
      ReportDetailEditText recipientEditText = ViewBindings.findChildViewById(rootView, id);
      if (recipientEditText == null) {
        break missingId;
      }

      id = R.id.XE;
      ReportDetailEditText subjectEditText = ViewBindings.findChildViewById(rootView, id);
      if (subjectEditText == null) {
        break missingId;
      }

      id = R.id.KI;
      ReportDetailTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new LayScheduleActionEmailBinding((LinearLayout) rootView, recipientEditText,
          subjectEditText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
