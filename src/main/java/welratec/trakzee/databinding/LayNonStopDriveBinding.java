/*
 * Binds an already inflated LinearLayout form that holds two ReportDetailEditText inputs and five
 * ReportDetailRadioButton views. bind looks up the seven children in a fixed order, stops at the
 * first one that is absent and reports it by resource name. Only when all seven are found does it
 * pass them to the private constructor, together with the root, so every public field ends up
 * non-null.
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

public final class LayNonStopDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly under its concrete LinearLayout type.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailRadioButton radioButton1;

  @NonNull
  public final ReportDetailRadioButton radioButton2;

  @NonNull
  public final ReportDetailRadioButton radioButton3;

  @NonNull
  public final ReportDetailRadioButton radioButton4;

  @NonNull
  public final ReportDetailRadioButton radioButton5;

  private LayNonStopDriveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull ReportDetailEditText firstEditText, @NonNull ReportDetailEditText secondEditText,
      @NonNull ReportDetailRadioButton radioButton1, @NonNull ReportDetailRadioButton radioButton2,
      @NonNull ReportDetailRadioButton radioButton3, @NonNull ReportDetailRadioButton radioButton4,
      @NonNull ReportDetailRadioButton radioButton5) {
    this.rootView = rootView;
    this.root = root;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNonStopDriveBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when a check breaks out, the throw below names
    // exactly the view that was missing. If, for example, both edit texts are absent, only the
    // first one in this order is reported.
    missingId: {
      // The cast happens before any lookup, so a root of another layout class fails with
      // ClassCastException at once.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.GB;
      // The result type is inferred from the variable, so a view of a different class under this
      // id fails with ClassCastException here instead of returning null.
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.JD;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.PF;
      ReportDetailRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.TF;
      ReportDetailRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.fG;
      ReportDetailRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.pG;
      ReportDetailRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.IG;
      ReportDetailRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded.
      return new LayNonStopDriveBinding((LinearLayout) rootView, root, firstEditText,
          secondEditText, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull promise to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
