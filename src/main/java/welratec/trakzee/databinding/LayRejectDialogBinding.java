/*
 * Binds a dialog view tree in a ConstraintLayout with one MaterialButton and a message text.
 * inflate reads lay_reject_dialog, optionally attaches it, and calls bind. bind finds both
 * children by id and fails with a NullPointerException naming the first one it cannot find.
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

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class LayRejectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView messageText;

  private LayRejectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.button = button;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is optional for inflation, but an attachToParent of true needs a non-null parent for
   * addView.
   */
  @NonNull
  public static LayRejectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params. The view is attached only
    // after inflation, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.lay_reject_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRejectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up before the message text, so when both are absent only
      // reject_button is reported.
      id = R.id.reject_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.reject_message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs after both children are found, so
      // another root type throws ClassCastException instead.
      return new LayRejectDialogBinding((ConstraintLayout) rootView, button, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
