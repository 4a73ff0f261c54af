/*
 * Wraps an existing root LinearLayout and gives typed references to its check box, two radio
 * buttons and text view, all of custom component types. Only bind is offered, so the caller must
 * already hold the inflated view tree; bind resolves the four children once and throws if any is
 * absent.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayDoorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final ReportDetailRadioButton radioButton1;

  @NonNull
  public final ReportDetailRadioButton radioButton2;

  @NonNull
  public final ReportDetailTextView textView;

  /**
   * Private and reached only from bind, with every argument already null-checked.
   */
  private LayDoorBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailCheckBox checkBox,
      @NonNull ReportDetailRadioButton radioButton1, @NonNull ReportDetailRadioButton radioButton2,
      @NonNull ReportDetailTextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDoorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Leaving this block by break skips the return and reaches the throw; id still holds the ID
    // whose lookup returned null, so if the check box exists but the first radio button does not,
    // that button's ID is reported.
    missingId: {
      id = R.id.MA;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.eG;
      ReportDetailRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.oG;
      ReportDetailRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.xJ;
      ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it runs only after all four children were
      // found.
      return new LayDoorBinding((LinearLayout) rootView, checkBox, radioButton1, radioButton2,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
