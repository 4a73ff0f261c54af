/*
 * Holds the views of a parent app usage detail item: a card, three icons, six text views and two
 * dividers under a ConstraintLayout root. inflate builds lay_item_parent_app_usage_detail and
 * passes it to bind. bind resolves the twelve children in order and throws with the name of the
 * first missing id. Field names here do not follow the ids: the numbered fields count positions in
 * this class, while bind reads ids such as detail_icon, third_icon and label_text_11.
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

public final class LayItemParentAppUsageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * firstIcon, secondIcon and thirdIcon come from detail_icon, third_icon and fourth_icon
   * respectively. secondIcon is therefore the view whose id says third.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  /**
   * labelText1 to labelText6 map, in order, to usage_text_1, usage_text_2, label_text_11,
   * label_text_13, usage_text_3 and usage_text_4.
   */
  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final AppCompatTextView labelText4;

  @NonNull
  public final AppCompatTextView labelText5;

  @NonNull
  public final AppCompatTextView labelText6;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  private LayItemParentAppUsageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull AppCompatTextView labelText1, @NonNull AppCompatTextView labelText2,
      @NonNull AppCompatTextView labelText3, @NonNull AppCompatTextView labelText4,
      @NonNull AppCompatTextView labelText5, @NonNull AppCompatTextView labelText6,
      @NonNull View dividerOne, @NonNull View dividerTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind received.
    return rootView;
  }

  @NonNull
  public static LayItemParentAppUsageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_item_parent_app_usage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayItemParentAppUsageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // If detail_icon is absent, the message names detail_icon, not firstIcon, since the resource
    // name comes from the id.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // From here on, field names and id names diverge. When editing the layout, search by the id
      // on each lookup line, not by the field name.
      id = R.id.detail_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.usage_text_1;
      AppCompatTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.usage_text_2;
      AppCompatTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      // labelText3 and labelText4 are read from label_text_11 and label_text_13. The access
      // summary binding also uses these ids, in its own layout.
      id = R.id.label_text_11;
      AppCompatTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.label_text_13;
      AppCompatTextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      // After the two label_text ids, the usage_text series resumes, so labelText5 holds
      // usage_text_3.
      id = R.id.usage_text_3;
      AppCompatTextView labelText5 = ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      id = R.id.usage_text_4;
      AppCompatTextView labelText6 = ViewBindings.findChildViewById(rootView, id);
      if (labelText6 == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // The six text arguments all share AppCompatTextView. Their order here alone decides which
      // id ends up in which field.
      return new LayItemParentAppUsageDetailBinding((ConstraintLayout) rootView, cardView,
          firstIcon, secondIcon, thirdIcon, labelText1, labelText2, labelText3, labelText4,
          labelText5, labelText6, dividerOne, dividerTwo);
    }
    // Turns the int id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
