/*
 * Binds a list row with a ConstraintLayout root, a divider, two images and two text views, and
 * gives callers typed, non-null references to them. Callers either use inflate, which builds the
 * row from its layout resource and passes it to bind, or call bind on a view that was inflated
 * elsewhere. bind looks up each child by ID in a fixed order. It returns a binding only when all
 * five children are found, and otherwise it throws before any binding exists.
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

public final class LaySelectedWidgetArrangementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The constructor is private, so instances come only from bind, which passes it five children it
   * has already checked for null.
   */
  private LaySelectedWidgetArrangementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySelectedWidgetArrangementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it can supply layout params for the row
    // while inflate still returns the row root. Attaching is done by hand below, so a true flag
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.vb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySelectedWidgetArrangementItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. When a break leaves this block, id holds the
    // first ID that was not found, and the exception after the block names that one.
    missingId: {
      id = R.id.M6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lg;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.yj;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.IZ;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.jp0;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LaySelectedWidgetArrangementItemBinding((ConstraintLayout) rootView, divider,
          arrowIcon, statusIcon, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
