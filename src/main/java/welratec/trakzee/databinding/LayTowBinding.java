/*
 * Gives typed access to the two ReportDetailEditText children of an already-inflated LinearLayout.
 * bind is the only path to an instance because the constructor is private. It looks up each child
 * by id and either returns a binding with both fields set or throws, so callers never see a partly
 * filled binding.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayTowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  private LayTowBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText firstEditText,
      @NonNull ReportDetailEditText secondEditText) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. Because id is
    // reassigned before each lookup, it still holds the id of the first view that was not found
    // when the break happens.
    missingId: {
      id = R.id.eC;
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.oF;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      return new LayTowBinding((LinearLayout) rootView, firstEditText, secondEditText);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name so the message can identify which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
