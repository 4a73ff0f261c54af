/*
 * Binds the lay_status_filter_card layout: a ConstraintLayout root holding a CardView, an icon
 * image and label and value texts. inflate hands the inflated root to bind. bind resolves the four
 * children by ID in order, stops at the first that is missing, and throws with its resource name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayStatusFilterCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView filterCard;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Filled from the title_text ID, not from an ID matching the field name.
   */
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  private LayStatusFilterCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView filterCard, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.filterCard = filterCard;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStatusFilterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card layout itself instead of the parent.
    // Manual attachment follows and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_status_filter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStatusFilterCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Lookups run filter_card, filter_icon_image, title_text, value_text, and id keeps the last
    // one tried. If filter_icon_image is absent, for example, the message names it even though
    // filter_card was found.
    missingId: {
      id = R.id.filter_card;
      CardView filterCard = ViewBindings.findChildViewById(rootView, id);
      if (filterCard == null) {
        break missingId;
      }

      id = R.id.filter_icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type yields
      // ClassCastException rather than the missing-view message.
      return new LayStatusFilterCardBinding((ConstraintLayout) rootView, filterCard, iconImage,
          labelText, valueText);
    }
    // getResourceName turns the numeric id into a name such as welratec.trakzee:id/value_text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
