/*
 * Gives typed access to a bottom-dialog layout whose root is a CoordinatorLayout holding a
 * checkbox, an inner ConstraintLayout, two edit texts, a group, an image, a ReportDetailTextView
 * and two labels. inflate produces the tree and calls bind, which finds all nine children by id in
 * a set order and constructs the binding only if none is missing. A missing child ends in a
 * NullPointerException carrying that child's resource name, so every public field of a returned
 * instance is non-null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class BottomDialogAlertCommentBinding implements ViewBinding {
  /**
   * Unlike the screen bindings, the root here is a CoordinatorLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * This inner ConstraintLayout is a child found by id, not the root. The root cast in bind is a
   * separate check against CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final AppCompatEditText secondEditText;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ReportDetailTextView detailText;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  private BottomDialogAlertCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatEditText firstEditText, @NonNull AppCompatEditText secondEditText,
      @NonNull Group group, @NonNull AppCompatImageView imageView,
      @NonNull ReportDetailTextView detailText, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.group = group;
    this.imageView = imageView;
    this.detailText = detailText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomDialogAlertCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogAlertCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the CoordinatorLayout itself. A true
    // attachToParent then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.d2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogAlertCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so breaking out leaves the failing id behind. If, say,
    // the checkbox and contentLayout are found but R.id.u8 is not, the error names R.id.u8 and no
    // later id is tried.
    missingId: {
      id = R.id.l4;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.o5;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.u8;
      AppCompatEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.K8;
      AppCompatEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.E9;
      // A Group is a ConstraintLayout helper but is still a View, so it is found and required the
      // same way as visible widgets.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ug;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.CK;
      ReportDetailTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.I60;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.Gf0;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast, but only after all nine children
      // have been found.
      return new BottomDialogAlertCommentBinding((CoordinatorLayout) rootView, checkBox,
          contentLayout, firstEditText, secondEditText, group, imageView, detailText, firstLabel,
          secondLabel);
    }
    // getResourceName gives the package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
