/*
 * Holds typed references to the views of the layout R.layout.I0, whose root must be a
 * LinearLayout: an app bar, one ReportDetailEditText and four ReportDetailTextView fields. inflate
 * creates the tree and passes it to bind, and bind can also wrap an existing tree. bind checks the
 * six children in order and creates the holder only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityObjectDocumentDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns the LinearLayout type rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final ReportDetailTextView fourthLabel;

  private ActivityObjectDocumentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ReportDetailEditText editText,
      @NonNull ReportDetailTextView firstLabel, @NonNull ReportDetailTextView secondLabel,
      @NonNull ReportDetailTextView thirdLabel, @NonNull ReportDetailTextView fourthLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editText = editText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root. parent, if given, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.I0, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectDocumentDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once a break leaves the block, it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bC;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The four labels are checked one after another. For example, if only thirdLabel's view is
      // absent, firstLabel and secondLabel are found, the break happens at R.id.hJ, and
      // fourthLabel is never looked up.
      id = R.id.SH;
      ReportDetailTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.GI;
      ReportDetailTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.hJ;
      ReportDetailTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.MJ;
      ReportDetailTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      return new ActivityObjectDocumentDialogBinding((LinearLayout) rootView, appBar, editText,
          firstLabel, secondLabel, thirdLabel, fourthLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
