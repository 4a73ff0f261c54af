/*
 * Keeps typed references to ten children of one inflated ConstraintLayout tree, so callers can set
 * the card's icons, texts and divider directly. inflate creates the tree from a layout resource
 * and passes it to bind; bind also accepts a view inflated elsewhere. bind resolves each child by
 * id in a fixed order and constructs only when all are present, otherwise it throws naming the
 * first missing id. getRoot returns the ConstraintLayout that bind cast the root to.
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

public final class LayObjectAlertSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout detailLayout;

  /**
   * Typed as plain View, so any view class under its id is accepted; the image and text fields
   * need exact types.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Parameter order differs from both the field order and the lookup order in bind. The five
   * AppCompatTextView arguments must be passed in this sequence, since a swap would compile and
   * bind one text field to another's view.
   */
  private LayObjectAlertSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatTextView countText, @NonNull ConstraintLayout detailLayout,
      @NonNull View divider, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.statusIcon = statusIcon;
    this.countText = countText;
    this.detailLayout = detailLayout;
    this.divider = divider;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectAlertSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root rather than parent. parent must
    // be non-null when attachToParent is true because addView is called on it directly.
    View root = inflater.inflate(R.layout.la, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectAlertSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing child. For example,
    // if R.id.IR is missing, the first four lookups pass, id becomes R.id.IR and the exception
    // reports that id; later ids are never checked.
    missingId: {
      id = R.id.X5;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ce;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The same id is read as iconImage in other bindings; here it fills statusIcon, and only its
      // AppCompatImageView type is enforced.
      id = R.id.Ke;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.bo;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.IR;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.JR;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.UR;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.zg0;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // This id is bound as detailText elsewhere and as countText here; only the field it is
      // passed into differs.
      id = R.id.do0;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new LayObjectAlertSummaryItemBinding((ConstraintLayout) rootView, cardView, statusIcon,
          countText, detailLayout, divider, iconImage, titleText, subtitleText, valueText, labelText);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
