/*
 * Binds a layout holding a MaterialButton, an image, two ReportDetailTextView fields, a title and
 * a divider to typed fields. The one inflate builds the tree from R.layout.t1 and passes it to
 * bind. bind looks up the six children in order and returns an instance only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id. The root is cast to
 * ConstraintLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivitySortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ReportDetailTextView textFirst;

  @NonNull
  public final ReportDetailTextView textSecond;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as a plain View, so any view class at R.id.Js0 is accepted.
   */
  @NonNull
  public final View divider;

  private ActivitySortBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView imageView, @NonNull ReportDetailTextView textFirst,
      @NonNull ReportDetailTextView textSecond, @NonNull AppCompatTextView titleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate here takes the parent and the attach flag explicitly. A null parent is
   * allowed only with attachToParent false, because addView is called on it otherwise.
   */
  @NonNull
  public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failed one. For example, if the
    // button and image are found but R.id.uH is not, the message names R.id.uH and the rest are
    // skipped.
    missingId: {
      id = R.id.m1;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.Bf;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.uH;
      // The generic lookup casts to ReportDetailTextView, so a view of another class at this id
      // fails with ClassCastException, not with the missing-id error.
      ReportDetailTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.vH;
      ReportDetailTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.Pj0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivitySortBinding((ConstraintLayout) rootView, button, imageView, textFirst,
          textSecond, titleText, divider);
    }
    // getResourceName renders the failing id as its package:type/entry name, and the exception
    // carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
