/*
 * Collects the views of a parent access summary item: a card, six icons, seventeen text labels and
 * three dividers, all under a ConstraintLayout root. inflate builds lay_item_parent_access_summary
 * without attaching it, optionally adds it to the parent, and passes it to bind. bind looks up all
 * 27 children in a fixed sequence. It leaves at the first one not found and throws a
 * NullPointerException whose message carries that view's resource name. Callers then read the
 * public final fields directly; nothing here sets text or images.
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

public final class LayItemParentAccessSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from card_view, a constant that other item bindings here also use. Each lookup searches
   * only its own root.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The six icon fields map one to one onto first_icon through sixth_icon in bind.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final AppCompatImageView sixthIcon;

  /**
   * labelText1 to labelText17 are resolved from label_text_1 to label_text_17 with the same number
   * on each side. A label's field index therefore equals its id suffix.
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
  public final AppCompatTextView labelText7;

  @NonNull
  public final AppCompatTextView labelText8;

  @NonNull
  public final AppCompatTextView labelText9;

  @NonNull
  public final AppCompatTextView labelText10;

  @NonNull
  public final AppCompatTextView labelText11;

  @NonNull
  public final AppCompatTextView labelText12;

  @NonNull
  public final AppCompatTextView labelText13;

  @NonNull
  public final AppCompatTextView labelText14;

  @NonNull
  public final AppCompatTextView labelText15;

  @NonNull
  public final AppCompatTextView labelText16;

  @NonNull
  public final AppCompatTextView labelText17;

  /**
   * The three dividers are plain View references. bind checks only that they exist, not their
   * widget type.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  /**
   * The constructor is private, so bind is the sole way to create an instance. A holder therefore
   * exists only after all 27 lookups have returned non-null.
   */
  private LayItemParentAccessSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull AppCompatImageView fourthIcon, @NonNull AppCompatImageView fifthIcon,
      @NonNull AppCompatImageView sixthIcon, @NonNull AppCompatTextView labelText1,
      @NonNull AppCompatTextView labelText2, @NonNull AppCompatTextView labelText3,
      @NonNull AppCompatTextView labelText4, @NonNull AppCompatTextView labelText5,
      @NonNull AppCompatTextView labelText6, @NonNull AppCompatTextView labelText7,
      @NonNull AppCompatTextView labelText8, @NonNull AppCompatTextView labelText9,
      @NonNull AppCompatTextView labelText10, @NonNull AppCompatTextView labelText11,
      @NonNull AppCompatTextView labelText12, @NonNull AppCompatTextView labelText13,
      @NonNull AppCompatTextView labelText14, @NonNull AppCompatTextView labelText15,
      @NonNull AppCompatTextView labelText16, @NonNull AppCompatTextView labelText17,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree) {
    // These are plain assignments. The annotations are not checked at runtime, so the fields are
    // non-null only because bind passes views it has already verified.
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
    this.labelText14 = labelText14;
    this.labelText15 = labelText15;
    this.labelText16 = labelText16;
    this.labelText17 = labelText17;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, as held in the field.
    return rootView;
  }

  @NonNull
  public static LayItemParentAccessSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only informs the layout params. The manual addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_item_parent_access_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayItemParentAccessSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that
    // failed. For example, if label_text_9 and divider_two are both absent, label_text_9 is
    // reported, because labels are checked before dividers.
    missingId: {
      // The card is checked first, so a root missing it fails before any icon or label lookup
      // runs.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fifth_icon;
      AppCompatImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      // sixth_icon is the last icon. A failure here means the card and the first five icons were
      // found.
      id = R.id.sixth_icon;
      AppCompatImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      // The labels follow the icons. Each lookup runs only if every earlier one succeeded.
      id = R.id.label_text_1;
      AppCompatTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.label_text_2;
      AppCompatTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.label_text_3;
      AppCompatTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.label_text_4;
      AppCompatTextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.label_text_5;
      AppCompatTextView labelText5 = ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      id = R.id.label_text_6;
      AppCompatTextView labelText6 = ViewBindings.findChildViewById(rootView, id);
      if (labelText6 == null) {
        break missingId;
      }

      id = R.id.label_text_7;
      AppCompatTextView labelText7 = ViewBindings.findChildViewById(rootView, id);
      if (labelText7 == null) {
        break missingId;
      }

      id = R.id.label_text_8;
      AppCompatTextView labelText8 = ViewBindings.findChildViewById(rootView, id);
      if (labelText8 == null) {
        break missingId;
      }

      id = R.id.label_text_9;
      AppCompatTextView labelText9 = ViewBindings.findChildViewById(rootView, id);
      if (labelText9 == null) {
        break missingId;
      }

      id = R.id.label_text_10;
      AppCompatTextView labelText10 = ViewBindings.findChildViewById(rootView, id);
      if (labelText10 == null) {
        break missingId;
      }

      id = R.id.label_text_11;
      AppCompatTextView labelText11 = ViewBindings.findChildViewById(rootView, id);
      if (labelText11 == null) {
        break missingId;
      }

      id = R.id.label_text_12;
      AppCompatTextView labelText12 = ViewBindings.findChildViewById(rootView, id);
      if (labelText12 == null) {
        break missingId;
      }

      id = R.id.label_text_13;
      AppCompatTextView labelText13 = ViewBindings.findChildViewById(rootView, id);
      if (labelText13 == null) {
        break missingId;
      }

      id = R.id.label_text_14;
      AppCompatTextView labelText14 = ViewBindings.findChildViewById(rootView, id);
      if (labelText14 == null) {
        break missingId;
      }

      id = R.id.label_text_15;
      AppCompatTextView labelText15 = ViewBindings.findChildViewById(rootView, id);
      if (labelText15 == null) {
        break missingId;
      }

      id = R.id.label_text_16;
      AppCompatTextView labelText16 = ViewBindings.findChildViewById(rootView, id);
      if (labelText16 == null) {
        break missingId;
      }

      // label_text_17 closes the run of labels and is the 24th lookup overall.
      id = R.id.label_text_17;
      AppCompatTextView labelText17 = ViewBindings.findChildViewById(rootView, id);
      if (labelText17 == null) {
        break missingId;
      }

      // Dividers are checked last. A layout missing only a divider still goes through all 24
      // earlier lookups before failing.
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

      // divider_three is the final check. Passing it means all 27 references are non-null, and
      // construction follows.
      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // The seventeen label arguments share one type, so swapping two of them would still compile
      // but would link a field to the wrong view. Keep this order matching the constructor's
      // parameters.
      return new LayItemParentAccessSummaryBinding((ConstraintLayout) rootView, cardView, firstIcon,
          secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, labelText1, labelText2,
          labelText3, labelText4, labelText5, labelText6, labelText7, labelText8, labelText9,
          labelText10, labelText11, labelText12, labelText13, labelText14, labelText15, labelText16,
          labelText17, dividerOne, dividerTwo, dividerThree);
    }
    // Converts the failed int id back to its resource name, in the package:type/entry form that
    // getResourceName produces. The message then reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
