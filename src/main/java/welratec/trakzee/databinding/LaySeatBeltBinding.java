/*
 * Gives typed access to a LinearLayout-rooted row that holds a ReportDetailEditText and a
 * ReportDetailRadioButton. bind treats the root itself as the seat-belt layout, then finds the
 * edit text and the radio button by ID, in that order. Success returns the binding; the first
 * missing child is named in a NullPointerException.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LaySeatBeltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout seatBeltLayout;

  @NonNull
  public final ReportDetailEditText noteEditText;

  @NonNull
  public final ReportDetailRadioButton optionRadioButton;

  private LaySeatBeltBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seatBeltLayout, @NonNull ReportDetailEditText noteEditText,
      @NonNull ReportDetailRadioButton optionRadioButton) {
    this.rootView = rootView;
    this.seatBeltLayout = seatBeltLayout;
    this.noteEditText = noteEditText;
    this.optionRadioButton = optionRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySeatBeltBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // the children are searched.
      LinearLayout seatBeltLayout = (LinearLayout) rootView;

      id = R.id.QE;
      ReportDetailEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.rH;
      ReportDetailRadioButton optionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (optionRadioButton == null) {
        break missingId;
      }

      return new LaySeatBeltBinding((LinearLayout) rootView, seatBeltLayout, noteEditText,
          optionRadioButton);
    }
    // If the edit text is missing, the radio button is never looked up and the message names
    // R.id.QE.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
