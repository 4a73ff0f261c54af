/*
 * Gives typed, non-null references to the two dividers, two icons and tooltip label of one drawer
 * item layout. inflate builds the tree and passes its root to bind; bind finds each child once and
 * returns the binding, or throws naming the first child that could not be found.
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

public final class LayDrawerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final TooltipLabelTextView labelView;

  @NonNull
  public final View topDivider;

  /**
   * Takes bottomDivider second but topDivider fifth, while bind looks up topDivider first;
   * arguments must be matched by name, as the order here differs from the lookup order.
   */
  private LayDrawerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull View topDivider, @NonNull TooltipLabelTextView labelView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.labelView = labelView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item view itself, which bind needs as its
    // root; passing parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.S6, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDrawerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // A break jumps past the return to the lines that read id, which still holds the ID whose
    // lookup failed; with topDivider found and iconFirst missing, the iconFirst ID is the one
    // reported.
    missingId: {
      id = R.id.b7;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.pm;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.um;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.FM;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.oq0;
      TooltipLabelTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all five children are found.
      return new LayDrawerItemBinding((ConstraintLayout) rootView, bottomDivider, iconFirst,
          iconSecond, topDivider, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
