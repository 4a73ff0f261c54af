/*
 * Binds a ConstraintLayout root with two text views and a divider view. Either inflate overload
 * builds the layout and calls bind. bind resolves the children in field order and throws on the
 * first absent one, so every field of a returned instance is non-null.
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

import welratec.trakzee.R;

public final class LayTodayJobDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final View divider;

  private LayTodayJobDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTodayJobDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTodayJobDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attachment is requested, because inflate would
    // otherwise return the parent instead of the new root. The root is attached by addView
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTodayJobDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Mb0;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.Pd0;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.Dt0;
      // The divider is typed as plain View, so any widget with this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayTodayJobDetailDialogBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, divider);
    }
    // id is the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
