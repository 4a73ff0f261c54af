/*
 * Binds a dialog layout that holds three text inputs with matching labels, two groups and a pair
 * of buttons, giving each a typed final field. Callers either inflate it, with or without a
 * parent, or bind an existing view. Every path ends in bind, which resolves the eleven children in
 * a fixed order and throws an exception naming the first one missing. Nothing is attached to a
 * parent unless the caller asks for it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayLastReminderPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  /**
   * Typed as a plain Button, unlike the AppCompat primary button, so bind accepts any Button
   * subclass under that id.
   */
  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final AppCompatEditText firstInput;

  @NonNull
  public final AppCompatEditText secondInput;

  @NonNull
  public final AppCompatEditText thirdInput;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so toggling it affects all of its members together.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  /**
   * A nested ConstraintLayout found by id, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  private LayLastReminderPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull Button secondaryButton,
      @NonNull AppCompatEditText firstInput, @NonNull AppCompatEditText secondInput,
      @NonNull AppCompatEditText thirdInput, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel, @NonNull AppCompatTextView thirdLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.contentLayout = contentLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLastReminderPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no parent: it passes null and false, so the view gets
    // no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLastReminderPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.A9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLastReminderPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves the first missing view's id. If the
    // three inputs are found but the view under R.id.na is absent, the exception names that id and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.J1;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.g3;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.B8;
      AppCompatEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.C8;
      AppCompatEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.L8;
      AppCompatEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.na;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.Ba;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.vq;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.y70;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.A70;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.Qe0;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root must be a
      // ConstraintLayout or this cast throws.
      return new LayLastReminderPickerDialogBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, firstInput, secondInput, thirdInput, firstGroup, secondGroup,
          contentLayout, firstLabel, secondLabel, thirdLabel);
    }
    // Converts the id left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
