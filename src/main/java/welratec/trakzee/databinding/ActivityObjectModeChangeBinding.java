/*
 * Holds typed references to the views of the layout R.layout.J0, whose root must be a
 * NestedScrollView: an app bar, a ReportDetailEditText and three ReportDetailTextView fields.
 * inflate builds the tree and passes it to bind. bind checks those five children in a fixed order
 * and throws a NullPointerException naming the first one absent.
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

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityObjectModeChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot() as a NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final ReportDetailTextView firstLabel;

  @NonNull
  public final ReportDetailTextView secondLabel;

  @NonNull
  public final ReportDetailTextView thirdLabel;

  private ActivityObjectModeChangeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appBar, @NonNull ReportDetailEditText editText,
      @NonNull ReportDetailTextView firstLabel, @NonNull ReportDetailTextView secondLabel,
      @NonNull ReportDetailTextView thirdLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editText = editText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectModeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectModeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout root. Attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.J0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectModeChangeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labeled block knows which view failed.
    int id;
    missingId: {
      id = R.id.f0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.qE;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.SI;
      ReportDetailTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.oM;
      ReportDetailTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.qM;
      ReportDetailTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException even after all five lookups have passed.
      return new ActivityObjectModeChangeBinding((NestedScrollView) rootView, appBar, editText,
          firstLabel, secondLabel, thirdLabel);
    }
    // getResourceName converts the numeric ID into its resource name, for example the name of
    // R.id.qE if the edit text was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
