/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and exposes its icon, label
 * and text children as typed fields. The static bind method looks up each child by id in a fixed
 * order. It stops at the first child that is not found and throws with that id's resource name.
 * Only when all are found does it call the private constructor, so a returned instance never holds
 * a null view. The container field and getRoot hold the same root object.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayEmployeeInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TooltipLabelTextView label;

  @NonNull
  public final AppCompatTextView text;

  private LayEmployeeInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout container,
      @NonNull TooltipLabelTextView label, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.label = label;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEmployeeInfoItemBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. For example, if the label lookup fails, id is R.id.I60 and that
    // name goes into the message.
    int id;
    missingId: {
      id = R.id.zh;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Casts the root itself rather than looking it up. This happens only after the icon was
      // found, so a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.I60;
      TooltipLabelTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.Gn0;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayEmployeeInfoItemBinding((ConstraintLayout) rootView, icon, container, label,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
