/*
 * Binds a layout whose single view, the root, is a ReportDetailEditText, exposed both through
 * getRoot and as etTextArea. Callers can inflate the layout, which forwards the new root to bind,
 * or bind an existing view. bind does no id lookups, just a null check and a cast.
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

public final class LayElementTextareaBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText etTextArea;

  private LayElementTextareaBinding(@NonNull ReportDetailEditText rootView,
      @NonNull ReportDetailEditText etTextArea) {
    this.rootView = rootView;
    this.etTextArea = etTextArea;
  }

  @Override
  @NonNull
  public ReportDetailEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayElementTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_element_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayElementTextareaBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailEditText etTextArea = (ReportDetailEditText) rootView;

    return new LayElementTextareaBinding((ReportDetailEditText) rootView, etTextArea);
  }
}
