/*
 * Wraps a ConstraintLayout-rooted layout holding two buttons, a divider view, an edit text and a
 * message text view, each exposed as a final field. Either inflate overload builds the layout and
 * hands the root to bind. bind resolves every child by id under that root and throws with the
 * resource name of the first one missing, so a binding exists only when all five views were found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class LayDurationInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etDuration;

  @NonNull
  public final AppCompatTextView tvMessage;

  private LayDurationInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnStart, @NonNull View divider,
      @NonNull AppCompatEditText etDuration, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.divider = divider;
    this.etDuration = etDuration;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so the root gets no parent-derived layout
   * params and stays unattached for the caller to place.
   */
  @NonNull
  public static LayDurationInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDurationInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_duration_input_dialog, parent, false);
    // Attaching requires a non-null parent; the one-argument overload passes false here, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDurationInputDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookup order is divider, etDuration, btnCancel, btnStart, tvMessage. The first null breaks
    // out with id still set to that view, so a layout lacking both btnStart and tvMessage reports
    // btnStart.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etDuration;
      AppCompatEditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Arguments go by position, and btnCancel and btnStart share a type, so swapping them would
      // still compile but wire the wrong buttons to the fields.
      return new LayDurationInputDialogBinding((ConstraintLayout) rootView, btnCancel, btnStart,
          divider, etDuration, tvMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
