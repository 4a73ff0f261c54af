/*
 * Binds an existing view tree, rooted at a LinearLayout, to eight typed fields: a check box, an
 * edit text, three radio buttons and three text views, all of the report detail component types.
 * Only bind is offered, so the caller must supply an already inflated root view. bind resolves the
 * children in a fixed order and stops with an exception at the first ID it cannot find. The fields
 * are final and assigned once in the private constructor.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayFenceOverStayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the LinearLayout found at the root.
   */
  private final LinearLayout rootLayout;
  public final ReportDetailCheckBox checkBox;
  public final ReportDetailEditText editText;
  public final ReportDetailRadioButton radioButton1;
  public final ReportDetailRadioButton radioButton2;
  public final ReportDetailRadioButton radioButton3;
  public final ReportDetailTextView textView1;
  public final ReportDetailTextView textView2;
  public final ReportDetailTextView textView3;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private LayFenceOverStayBinding(@NonNull LinearLayout rootLayout,
      @NonNull ReportDetailCheckBox checkBox,
      @NonNull ReportDetailEditText editText,
      @NonNull ReportDetailRadioButton radioButton1,
      @NonNull ReportDetailRadioButton radioButton2,
      @NonNull ReportDetailRadioButton radioButton3,
      @NonNull ReportDetailTextView textView1,
      @NonNull ReportDetailTextView textView2,
      @NonNull ReportDetailTextView textView3) {
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.editText = editText;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public static LayFenceOverStayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that failed. If
    // R.id.KA and R.id.tC resolve but R.id.eG does not, the exception reports R.id.eG, and no
    // later lookup runs.
    missingId: {
      id = R.id.KA;
      // findChildViewById returns null when no descendant of the root has the ID, and that null
      // triggers the break.
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tC;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The three radio buttons are kept as separate fields; nothing here groups them or sets a
      // selection.
      id = R.id.eG;
      ReportDetailRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rG;
      ReportDetailRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.sG;
      ReportDetailRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.oI;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.jJ;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.kJ;
      ReportDetailTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LayFenceOverStayBinding((LinearLayout) rootView, checkBox, editText, radioButton1,
          radioButton2, radioButton3, textView1, textView2, textView3);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
