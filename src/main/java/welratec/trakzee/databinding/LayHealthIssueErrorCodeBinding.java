/*
 * Gives direct access to the views of one health-issue error-code row: a bullet image, a plain
 * View, a title text view and a CustomTextView message, all under a ConstraintLayout root. bind
 * looks up the four children in order and throws a NullPointerException naming the first one
 * missing. inflate builds the row from its layout resource, optionally adds it to a parent, and
 * then binds it.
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

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayHealthIssueErrorCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBullet;

  @NonNull
  public final View layView;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Typed as CustomTextView, so a view of any other class carrying this id fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final CustomTextView txtMessage;

  /**
   * Private; only bind creates instances, once all four children have been found.
   */
  private LayHealthIssueErrorCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBullet, @NonNull View layView,
      @NonNull AppCompatTextView txtTitle, @NonNull CustomTextView txtMessage) {
    this.rootView = rootView;
    this.imgBullet = imgBullet;
    this.layView = layView;
    this.txtTitle = txtTitle;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHealthIssueErrorCodeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id currently being searched. Breaking out of the block leaves it naming the
    // first child absent, and no later child is checked.
    missingId: {
      id = R.id.imgBullet;
      AppCompatImageView imgBullet = ViewBindings.findChildViewById(rootView, id);
      if (imgBullet == null) {
        break missingId;
      }

      id = R.id.layView;
      View layView = ViewBindings.findChildViewById(rootView, id);
      if (layView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      CustomTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds.
      return new LayHealthIssueErrorCodeBinding((ConstraintLayout) rootView, imgBullet, layView,
          txtTitle, txtMessage);
    }
    // For example, a row without txtTitle produces a message ending with package:id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayHealthIssueErrorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, using parent only for layout params. The view is added by hand
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_health_issue_error_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
