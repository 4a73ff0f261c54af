/*
 * Binds a layout holding a button, an edit text, an input layout, two images and two text views to
 * final fields. inflate builds the tree from R.layout.p1 and hands the root to bind. bind looks up
 * the seven children by id in a fixed order and stops at the first that is absent, throwing a
 * NullPointerException that names it. Only when all seven are found is an instance built, with the
 * root cast to ConstraintLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import welratec.trakzee.R;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull AppCompatEditText editText, @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatImageView iconStart, @NonNull AppCompatImageView iconEnd,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Narrows the View type that ViewBinding declares for getRoot to ConstraintLayout, so callers
   * get the concrete root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p1, parent, false);
    // parent is dereferenced only on this branch, so it may be null when attachToParent is false
    // but must be non-null when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the block exits at the first null, so later ids are
    // never checked. If both x3 and A8 are absent, only x3 is reported.
    missingId: {
      id = R.id.x3;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.A8;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.qd;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.We;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.rj;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.Pp0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.aq0;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-id error.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, button, editText, inputLayout,
          iconStart, iconEnd, titleText, subtitleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
