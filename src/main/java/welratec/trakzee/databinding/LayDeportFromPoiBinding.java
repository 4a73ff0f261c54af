/*
 * Binds a LinearLayout row holding a ReportDetailRadioButton and two ReportDetailTextViews,
 * exposing them as final fields. Only bind is offered, so the caller inflates the layout itself
 * and passes its root here. bind fails with a NullPointerException naming the first child it
 * cannot find.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayDeportFromPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view, held under a second field.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  @NonNull
  public final ReportDetailTextView firstText;

  @NonNull
  public final ReportDetailTextView secondText;

  private LayDeportFromPoiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ReportDetailRadioButton radioButton,
      @NonNull ReportDetailTextView firstText, @NonNull ReportDetailTextView secondText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.radioButton = radioButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDeportFromPoiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root itself rather than looked up by id, so it cannot be missing. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.radioButton;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.firstText;
      ReportDetailTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      ReportDetailTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new LayDeportFromPoiBinding((LinearLayout) rootView, contentLayout, radioButton,
          firstText, secondText);
    }
    // Reached only through a break, when id holds the first child in check order that was not
    // found. For example, it holds R.id.firstText if the radio button was found but the first text
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
