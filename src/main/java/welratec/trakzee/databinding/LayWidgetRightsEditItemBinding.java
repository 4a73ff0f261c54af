/*
 * Gives typed access to the three required children of the R.layout.zf layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands it to bind. bind finds the divider, icon and
 * label in that order. It throws on the first one that is missing, naming its resource ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayWidgetRightsEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TooltipLabelTextView label;

  /**
   * The constructor is private, so every instance comes from bind with non-null views.
   */
  private LayWidgetRightsEditItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView icon, @NonNull TooltipLabelTextView label) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists, so callers must pass a parent (or null) and an attach
   * flag explicitly.
   */
  @NonNull
  public static LayWidgetRightsEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false during inflation so parent only provides layout params. The root is added to
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.zf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetRightsEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the current lookup's ID so a break can report it. For example, if the divider is
      // found but R.id.wf is not, the exception names R.id.wf.
      id = R.id.M6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.wf;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.jp0;
      TooltipLabelTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayWidgetRightsEditItemBinding((ConstraintLayout) rootView, divider, icon, label);
    }
    // getResourceName converts the failing ID into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
