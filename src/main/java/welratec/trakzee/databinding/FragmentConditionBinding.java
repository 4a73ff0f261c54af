/*
 * Binds a LinearLayout that holds two custom detail text views to typed fields. inflate builds the
 * tree and passes it to bind, which looks up both views by id and throws, naming the id, as soon
 * as either is absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class FragmentConditionBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView textView1;

  @NonNull
  public final ReportDetailTextView textView2;

  private FragmentConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView textView1, @NonNull ReportDetailTextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that an attach request with a null parent fails at addView
    // and not inside the inflater.
    View root = inflater.inflate(welratec.trakzee.R.layout.Q3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // If the first text view is missing, the second is never looked up, and the exception names
    // R.id.kI.
    missingId: {
      id = welratec.trakzee.R.id.kI;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.lI;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so the constructor never receives null.
      return new FragmentConditionBinding((LinearLayout) rootView, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
