/*
 * Gives typed access to the views of the layout inflated from R.layout.O: an app bar, two
 * ReportDetailTextView fields, one ReportDetailEditText and two AppCompatTextView labels. inflate
 * builds the tree and passes it to bind. bind finds the six children in a fixed order and builds
 * the instance only when all of them exist. A missing child ends the call with a
 * NullPointerException that names its resource ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityDeviceTypeConfiguationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ReportDetailTextView firstTextView;

  @NonNull
  public final ReportDetailTextView secondTextView;

  /**
   * The only editable field in this binding. The two ReportDetailTextView fields above are a
   * different component type.
   */
  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  private ActivityDeviceTypeConfiguationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ReportDetailTextView firstTextView,
      @NonNull ReportDetailTextView secondTextView, @NonNull ReportDetailEditText editText,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel) {
    this.root = rootView;
    this.appBar = appBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.editText = editText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDeviceTypeConfiguationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityDeviceTypeConfiguationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still lets the parent shape the root's layout
    // params, while attaching stays under the explicit check below.
    View root = inflater.inflate(R.layout.O, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTypeConfiguationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.LH;
      // The generic result is cast to ReportDetailTextView on assignment. A view of another type
      // under R.id.LH throws ClassCastException instead of breaking to the missing-ID path.
      ReportDetailTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.gI;
      ReportDetailTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.vL;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The two labels are looked up last. A layout that lacks only R.id.RX still passes the first
      // five lookups and then fails, naming that ID.
      id = R.id.QX;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.RX;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root itself is not searched for; it is only cast, so it must be a ConstraintLayout.
      return new ActivityDeviceTypeConfiguationBinding((ConstraintLayout) rootView, appBar,
          firstTextView, secondTextView, editText, firstLabel, secondLabel);
    }
    // Only a break reaches this point. id then holds the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
