/*
 * Binds a ConstraintLayout root containing a single ReportDetailEditText. There is no inflate
 * method, so callers supply an inflated root to bind. bind looks up the edit text by ID and either
 * returns the holder or throws a NullPointerException naming that ID.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayTireSensorDisconnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportDetailEditText editText;

  private LayTireSensorDisconnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTireSensorDisconnectionBinding bind(@NonNull View rootView) {
    int id;
    // With one child, the labeled block has a single exit: the break on null falls through to the
    // throw below.
    missingId: {
      id = R.id.eC;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new LayTireSensorDisconnectionBinding((ConstraintLayout) rootView, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
