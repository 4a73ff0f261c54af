/*
 * Gives typed access to a dialog layout rooted in a FrameLayout: a close image, a content
 * ConstraintLayout, a RecyclerView, a title, a confirm text and two divider views. inflate builds
 * the root from the layout resource and passes it to bind, which finds the seven children by ID in
 * a fixed order. A complete set yields the binding; the first missing child ends the search, and
 * its resource name goes into a NullPointerException. inflate takes a parent and an attach flag,
 * so callers always state both.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayScheduleDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final View topDivider;

  /**
   * bottomDivider and topDivider are both plain Views, so swapping them here would compile but
   * cross the fields. bind passes bottom (R.id.Js0) before top (R.id.ot0).
   */
  private LayScheduleDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView scheduleList, @NonNull CustomTextView titleText,
      @NonNull AppCompatTextView confirmText, @NonNull View bottomDivider,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.bottomDivider = bottomDivider;
    this.confirmText = confirmText;
    this.scheduleList = scheduleList;
    this.titleText = titleText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root itself, which bind needs, while a
    // non-null parent still supplies its layout params. The root is added to parent by hand only
    // when asked.
    View root = inflater.inflate(R.layout.tb, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayScheduleDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.Bf;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.gv;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.YN;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.Ha0;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Pj0;
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ot0;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new LayScheduleDialogBinding((FrameLayout) rootView, closeImage, contentLayout,
          scheduleList, titleText, confirmText, bottomDivider, topDivider);
    }
    // getResourceName turns the integer in id into its package:type/name form for the message. For
    // example, if everything up to the title is found but the confirm text is not, id is R.id.Pj0
    // and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
