/*
 * Binds a layout rooted at a ConstraintLayout to two ReportDetailEditText and two
 * ReportDetailRadioButton fields. Only bind is offered, so the caller must inflate the view tree
 * first. bind looks up the four children in order and builds the binding once all are found.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayMovingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportDetailEditText editText1;

  @NonNull
  public final ReportDetailEditText editText2;

  @NonNull
  public final ReportDetailRadioButton radioButton1;

  @NonNull
  public final ReportDetailRadioButton radioButton2;

  /**
   * Private; bind is the only caller and passes references already checked for null.
   */
  private LayMovingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailEditText editText1, @NonNull ReportDetailEditText editText2,
      @NonNull ReportDetailRadioButton radioButton1,
      @NonNull ReportDetailRadioButton radioButton2) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMovingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // For example, if fC and SE are found but RG is missing, the block exits with id at R.id.RG,
      // and that id is named in the exception.
      id = R.id.fC;
      ReportDetailEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.SE;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.RG;
      ReportDetailRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.SG;
      ReportDetailRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      // The root is cast only here, after the four lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new LayMovingBinding((ConstraintLayout) rootView, editText1, editText2, radioButton1,
          radioButton2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
