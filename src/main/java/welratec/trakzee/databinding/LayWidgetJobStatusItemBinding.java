/*
 * Binds one row layout, R.layout.pf, whose ConstraintLayout root holds a guideline, an icon, a
 * label and a value view. Unlike the card bindings it has no one-argument inflate, and parent is
 * marked non-null, yet the row is still attached only when attachToParent is true. bind checks the
 * four ids in order and throws naming the first missing one.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetJobStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final DashboardLabelTextView labelView;

  @NonNull
  public final AppCompatTextView valueView;

  private LayWidgetJobStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView iconView,
      @NonNull DashboardLabelTextView labelView, @NonNull AppCompatTextView valueView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.iconView = iconView;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is required here, so the inflater can always take layout params from it. Passing false
   * for attachToParent leaves the row detached while still giving it those params.
   */
  @NonNull
  public static LayWidgetJobStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetJobStatusItemBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after leaving the block.
    int id;
    // Four lookups run in a fixed order. The first null breaks out with id still set to that
    // lookup's id, so later ids are not checked.
    missingId: {
      id = R.id.Vc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Zh;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.D60;
      DashboardLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.E60;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all four lookups succeeded.
      return new LayWidgetJobStatusItemBinding((ConstraintLayout) rootView, guideline, iconView,
          labelView, valueView);
    }
    // Example: if only R.id.E60 is absent, the first three lookups pass, id holds R.id.E60 here,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
