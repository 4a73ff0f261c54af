/*
 * Binds a scrolling layout that holds three custom detail widgets (an edit text, a radio button
 * and a text view) to typed fields. inflate builds the tree and hands it to bind. bind finds each
 * widget by id below the root and creates the binding only when all three exist; otherwise it
 * throws an exception that names the first id it could not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class FragmentBleSensorBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's top element must be that class or a
   * subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  @NonNull
  public final ReportDetailTextView textView;

  private FragmentBleSensorBinding(@NonNull NestedScrollView rootView,
      @NonNull ReportDetailEditText editText, @NonNull ReportDetailRadioButton radioButton,
      @NonNull ReportDetailTextView textView) {
    this.rootView = rootView;
    this.editText = editText;
    this.radioButton = radioButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens in the check below, and
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(welratec.trakzee.R.layout.P3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleSensorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // There are three lookups in a fixed order. If the edit text is found but the radio button is
    // not, id holds R.id.WG at the break, and that id is the one named in the exception.
    missingId: {
      id = welratec.trakzee.R.id.xD;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.WG;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.dI;
      ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentBleSensorBinding((NestedScrollView) rootView, editText, radioButton,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
