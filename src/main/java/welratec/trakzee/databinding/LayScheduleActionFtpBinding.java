/*
 * Gives typed access to four ReportDetailEditText children, named host, port, user and password,
 * under a LinearLayout root. bind resolves them by ID in that order and builds the binding only
 * when all four exist. The first absent one ends the lookup and is named in the
 * NullPointerException thrown at the end. bind is the only factory, so the caller supplies a root
 * it has already inflated.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayScheduleActionFtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText hostEditText;

  @NonNull
  public final ReportDetailEditText passwordEditText;

  @NonNull
  public final ReportDetailEditText portEditText;

  @NonNull
  public final ReportDetailEditText userEditText;

  /**
   * All four parameters have the same type, so only their position ties each view to its field.
   * bind passes them in lookup order: host, port, user, password.
   */
  private LayScheduleActionFtpBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText hostEditText, @NonNull ReportDetailEditText portEditText,
      @NonNull ReportDetailEditText userEditText, @NonNull ReportDetailEditText passwordEditText) {
    this.rootView = rootView;
    this.hostEditText = hostEditText;
    this.portEditText = portEditText;
    this.userEditText = userEditText;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayScheduleActionFtpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out of it to the shared error path, while success
    // returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.TC;
      ReportDetailEditText hostEditText = ViewBindings.findChildViewById(rootView, id);
      if (hostEditText == null) {
        break missingId;
      }

      id = R.id.ZD;
      ReportDetailEditText portEditText = ViewBindings.findChildViewById(rootView, id);
      if (portEditText == null) {
        break missingId;
      }

      id = R.id.dE;
      ReportDetailEditText userEditText = ViewBindings.findChildViewById(rootView, id);
      if (userEditText == null) {
        break missingId;
      }

      id = R.id.mF;
      ReportDetailEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      return new LayScheduleActionFtpBinding((LinearLayout) rootView, hostEditText, portEditText,
          userEditText, passwordEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
