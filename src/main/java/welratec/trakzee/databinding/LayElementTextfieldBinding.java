/*
 * Binds a layout made of one ReportDetailEditText at its root. The same object is held both as the
 * private root and as the public Textfield field. inflate builds the layout and hands the root to
 * bind, which rejects null and casts the root to ReportDetailEditText.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayElementTextfieldBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText Textfield;

  private LayElementTextfieldBinding(@NonNull ReportDetailEditText rootView,
      @NonNull ReportDetailEditText Textfield) {
    this.rootView = rootView;
    this.Textfield = Textfield;
  }

  @Override
  @NonNull
  public ReportDetailEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayElementTextfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_element_textfield, parent, false);
    // parent must be non-null when attachToParent is true. Inflation already used parent, but only
    // to supply layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayElementTextfieldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ReportDetailEditText fails here with ClassCastException.
    ReportDetailEditText Textfield = (ReportDetailEditText) rootView;

    return new LayElementTextfieldBinding((ReportDetailEditText) rootView, Textfield);
  }
}
