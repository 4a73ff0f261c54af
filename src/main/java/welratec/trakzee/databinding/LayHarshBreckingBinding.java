/*
 * Binds a LinearLayout whose root doubles as layHarshBreakingReport, holding one
 * ReportDetailCheckBox and two ReportDetailEditText fields. bind casts the root, finds the three
 * children in order, and either returns a binding of all four views or throws on the first missing
 * id.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayHarshBreckingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind uses the cast root for both.
   */
  @NonNull
  public final LinearLayout layHarshBreakingReport;

  @NonNull
  public final ReportDetailCheckBox chkSuddenBreakno;

  @NonNull
  public final ReportDetailEditText edtBreakno1;

  @NonNull
  public final ReportDetailEditText edtBreakno2;

  private LayHarshBreckingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layHarshBreakingReport,
      @NonNull ReportDetailCheckBox chkSuddenBreakno, @NonNull ReportDetailEditText edtBreakno1,
      @NonNull ReportDetailEditText edtBreakno2) {
    this.rootView = rootView;
    this.layHarshBreakingReport = layHarshBreakingReport;
    this.chkSuddenBreakno = chkSuddenBreakno;
    this.edtBreakno1 = edtBreakno1;
    this.edtBreakno2 = edtBreakno2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHarshBreckingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with a ClassCastException
      // before any missing child can be reported.
      LinearLayout layHarshBreakingReport = (LinearLayout) rootView;

      // id is set before each search so that, after a break, it names the child that was not
      // found.
      id = R.id.chkSuddenBreakno;
      ReportDetailCheckBox chkSuddenBreakno = ViewBindings.findChildViewById(rootView, id);
      if (chkSuddenBreakno == null) {
        break missingId;
      }

      id = R.id.edtBreakno1;
      ReportDetailEditText edtBreakno1 = ViewBindings.findChildViewById(rootView, id);
      if (edtBreakno1 == null) {
        break missingId;
      }

      id = R.id.edtBreakno2;
      ReportDetailEditText edtBreakno2 = ViewBindings.findChildViewById(rootView, id);
      if (edtBreakno2 == null) {
        break missingId;
      }

      // Both the root argument and layHarshBreakingReport come from the same root object.
      return new LayHarshBreckingBinding((LinearLayout) rootView, layHarshBreakingReport,
          chkSuddenBreakno, edtBreakno1, edtBreakno2);
    }
    // Converts the stored id to its resource name, such as package:id/edtBreakno2 when only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
