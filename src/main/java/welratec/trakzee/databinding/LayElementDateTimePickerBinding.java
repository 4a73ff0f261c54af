/*
 * Binds a layout whose root view is itself a ReportDetailTextView, stored as both the root and the
 * DateTimePicker field. inflate creates the layout and passes its root to bind. bind only
 * null-checks and casts the root, since there are no child views to look up.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayElementDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final ReportDetailTextView rootView;

  @NonNull
  public final ReportDetailTextView DateTimePicker;

  private LayElementDateTimePickerBinding(@NonNull ReportDetailTextView rootView,
      @NonNull ReportDetailTextView DateTimePicker) {
    this.rootView = rootView;
    this.DateTimePicker = DateTimePicker;
  }

  @Override
  @NonNull
  public ReportDetailTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayElementDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent supplies the layout params. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_element_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayElementDateTimePickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    ReportDetailTextView DateTimePicker = (ReportDetailTextView) rootView;

    return new LayElementDateTimePickerBinding((ReportDetailTextView) rootView, DateTimePicker);
  }
}
