/*
 * Binds a scrolling layout that holds two custom detail text views to typed fields. inflate builds
 * the tree and hands it to bind, which finds both views by id and throws, naming the first missing
 * id, if either is absent.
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

import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class FragmentDataAccessBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrollView, so the layout root must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ReportDetailTextView textView1;

  @NonNull
  public final ReportDetailTextView textView2;

  private FragmentDataAccessBinding(@NonNull NestedScrollView rootView,
      @NonNull ReportDetailTextView textView1, @NonNull ReportDetailTextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(welratec.trakzee.R.layout.W3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataAccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // If the view under R.id.NH is missing, R.id.cL is never searched, and the exception names NH.
    missingId: {
      id = welratec.trakzee.R.id.NH;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.cL;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Built only after both views are found, so both fields are non-null.
      return new FragmentDataAccessBinding((NestedScrollView) rootView, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
