/*
 * Binds the bottom_sheet_video_duration layout, a FrameLayout root holding a submit button, a
 * close icon, a content container, a ReportDetailEditText for input, a title and a divider.
 * inflate creates the tree and passes it to bind. bind resolves the six children in order and
 * wraps them in an immutable holder, or throws and names the first missing id. The input view's
 * type comes from a separate report package, so the layout must use that exact class under
 * et_duration.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class BottomSheetVideoDurationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from btn_submit and typed as MaterialButton.
   */
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as ReportDetailEditText. The view under et_duration must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ReportDetailEditText durationInput;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  private BottomSheetVideoDurationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull AppCompatImageView closeIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull ReportDetailEditText durationInput,
      @NonNull AppCompatTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.durationInput = durationInput;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVideoDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. The optional addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_video_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVideoDurationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup. When execution falls out of
    // it, id holds the id that came back null.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.et_duration;
      // The generic lookup casts its result to ReportDetailEditText on assignment.
      ReportDetailEditText durationInput = ViewBindings.findChildViewById(rootView, id);
      if (durationInput == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a FrameLayout, or this cast
      // throws.
      return new BottomSheetVideoDurationBinding((FrameLayout) rootView, confirmButton, closeIcon,
          contentLayout, durationInput, titleText, divider);
    }
    // getResourceName expands id, for example R.id.tv_title, into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
