/*
 * Binds the fragment_object_camera layout, whose root is a NestedScrollView, to an inner
 * LinearLayout, four ReportDetailCheckBox views and six ReportDetailTextView views. inflate builds
 * the tree without attaching it through the inflater and passes the root to bind. bind resolves
 * eleven ids in a fixed order (layout, then check boxes, then texts) and builds the instance only
 * when all are found. The root is cast only at construction, so a wrong root type shows up as
 * ClassCastException only once every child id is present.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentObjectCameraBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by cameraLinearLayout anywhere beneath the root, not taken from the root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The four check boxes are looked up in bind as cameraCheckBoxOne to cameraCheckBoxFour, in that
   * order.
   */
  @NonNull
  public final ReportDetailCheckBox checkBoxOne;

  @NonNull
  public final ReportDetailCheckBox checkBoxTwo;

  @NonNull
  public final ReportDetailCheckBox checkBoxThree;

  @NonNull
  public final ReportDetailCheckBox checkBoxFour;

  /**
   * The six text views come after the check boxes in lookup order, so a layout missing both a
   * check box and a text reports the check box.
   */
  @NonNull
  public final ReportDetailTextView textOne;

  @NonNull
  public final ReportDetailTextView textTwo;

  @NonNull
  public final ReportDetailTextView textThree;

  @NonNull
  public final ReportDetailTextView textFour;

  @NonNull
  public final ReportDetailTextView textFive;

  @NonNull
  public final ReportDetailTextView textSix;

  /**
   * Private, so instances only come from bind after all eleven lookups have succeeded.
   */
  private FragmentObjectCameraBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linearLayout, @NonNull ReportDetailCheckBox checkBoxOne,
      @NonNull ReportDetailCheckBox checkBoxTwo, @NonNull ReportDetailCheckBox checkBoxThree,
      @NonNull ReportDetailCheckBox checkBoxFour, @NonNull ReportDetailTextView textOne,
      @NonNull ReportDetailTextView textTwo, @NonNull ReportDetailTextView textThree,
      @NonNull ReportDetailTextView textFour, @NonNull ReportDetailTextView textFive,
      @NonNull ReportDetailTextView textSix) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxFour = checkBoxFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent leads to a manual addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_object_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here, skipping the return, with id left holding the id that
    // failed.
    missingId: {
      id = R.id.cameraLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.cameraCheckBoxOne;
      ReportDetailCheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      id = R.id.cameraCheckBoxTwo;
      ReportDetailCheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTwo == null) {
        break missingId;
      }

      id = R.id.cameraCheckBoxThree;
      ReportDetailCheckBox checkBoxThree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThree == null) {
        break missingId;
      }

      id = R.id.cameraCheckBoxFour;
      ReportDetailCheckBox checkBoxFour = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFour == null) {
        break missingId;
      }

      id = R.id.cameraTextOne;
      ReportDetailTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.cameraTextTwo;
      ReportDetailTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.cameraTextThree;
      ReportDetailTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.cameraTextFour;
      ReportDetailTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.cameraTextFive;
      ReportDetailTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.cameraTextSix;
      ReportDetailTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // The NestedScrollView cast happens here, after the lookups; a root of another type throws
      // ClassCastException.
      return new FragmentObjectCameraBinding((NestedScrollView) rootView, linearLayout,
          checkBoxOne, checkBoxTwo, checkBoxThree, checkBoxFour, textOne, textTwo, textThree,
          textFour, textFive, textSix);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The view is required, so bind fails at once rather than returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
