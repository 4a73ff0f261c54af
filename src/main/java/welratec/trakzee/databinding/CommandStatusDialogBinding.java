/*
 * Binds the command_status_dialog layout: a ConstraintLayout root with a status icon, a close
 * icon, a title and a message text. inflate builds the view tree and passes it to bind. bind
 * resolves the four children and returns them in a holder with final fields, or throws and names
 * the first missing id.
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

import welratec.trakzee.R;

public final class CommandStatusDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the iv_status id. It is looked up first, so a layout lacking it is reported before
   * any other absent view.
   */
  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  private CommandStatusDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that builds an unattached tree with no parent, suited to setting a
    // dialog's content view directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done below and requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.command_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandStatusDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_status, iv_close, tv_command_title, tv_message. A null at any step breaks out
    // with id set to that step's id.
    missingId: {
      id = R.id.iv_status;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_command_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four children are found.
      return new CommandStatusDialogBinding((ConstraintLayout) rootView, statusIcon, closeIcon,
          titleText, messageText);
    }
    // Expands the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
