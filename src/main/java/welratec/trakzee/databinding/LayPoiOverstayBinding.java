/*
 * Binds a report detail row with a LinearLayout root holding an edit text input and two text
 * views, a label and a value, all of them report detail component types. bind finds input, label
 * and value by id in that order. It either builds the instance or throws, naming the first id it
 * could not find.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayPoiOverstayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText input;

  @NonNull
  public final ReportDetailTextView label;

  @NonNull
  public final ReportDetailTextView value;

  private LayPoiOverstayBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText input, @NonNull ReportDetailTextView label,
      @NonNull ReportDetailTextView value) {
    this.rootView = rootView;
    this.input = input;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPoiOverstayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      ReportDetailEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.label;
      ReportDetailTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      ReportDetailTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; getRoot then returns that same view typed as
      // LinearLayout.
      return new LayPoiOverstayBinding((LinearLayout) rootView, input, label, value);
    }
    // A missing label, for example, is reported with the resource name of R.id.label, because id
    // was set just before that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
