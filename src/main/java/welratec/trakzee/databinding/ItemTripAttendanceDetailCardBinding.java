/*
 * Binds the attendance detail card layout, whose root is a CardView, to four images, a divider,
 * twelve text views, a tooltip label and a footer view. inflate creates
 * R.layout.item_trip_attendance_detail_card and passes the root to bind. bind checks children by
 * id in declaration order and throws naming the first id it cannot find. Several of its ids, such
 * as attendance_divider, attendance_second_image, label_text and the attendance text ids, are also
 * looked up by the summary card binding, under different field names there.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ItemTripAttendanceDetailCardBinding implements ViewBinding {
  /**
   * rootCard and cardView hold the same object, both taken from rootView in bind.
   */
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final AppCompatImageView firstImage;

  /**
   * Not found by id but set from the root cast, so it can never be the view reported missing.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final TooltipLabelTextView tooltipLabel;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView seventhText;

  @NonNull
  public final AppCompatTextView eighthText;

  @NonNull
  public final AppCompatTextView ninthText;

  @NonNull
  public final AppCompatTextView tenthText;

  @NonNull
  public final AppCompatTextView eleventhText;

  @NonNull
  public final AppCompatTextView twelfthText;

  @NonNull
  public final View footerView;

  /**
   * Argument order must match the call in bind exactly: many parameters share a type, so a swap
   * would compile yet wire views to the wrong fields.
   */
  private ItemTripAttendanceDetailCardBinding(@NonNull CardView rootCard,
      @NonNull AppCompatImageView firstImage, @NonNull CardView cardView, @NonNull View divider,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
      @NonNull AppCompatImageView fourthImage, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull TooltipLabelTextView tooltipLabel, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText,
      @NonNull AppCompatTextView seventhText, @NonNull AppCompatTextView eighthText,
      @NonNull AppCompatTextView ninthText, @NonNull AppCompatTextView tenthText,
      @NonNull AppCompatTextView eleventhText, @NonNull AppCompatTextView twelfthText,
      @NonNull View footerView) {
    this.rootCard = rootCard;
    this.firstImage = firstImage;
    this.cardView = cardView;
    this.divider = divider;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.tooltipLabel = tooltipLabel;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemTripAttendanceDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_trip_attendance_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripAttendanceDetailCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so detail_first_image is the id reported when the layout contains none of
      // these views.
      id = R.id.detail_first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // The cast runs after only one lookup, so a root that is not a CardView throws
      // ClassCastException before the remaining ids are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.attendance_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Field names follow position, not id names: secondImage comes from attendance_second_image
      // while thirdImage and fourthImage use detail ids.
      id = R.id.attendance_second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.detail_third_image;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.detail_fourth_image;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.detail_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.detail_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.detail_third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The tooltip label sits between thirdText and fourthText in lookup order; reordering these
      // blocks changes which id is reported first when several are missing.
      id = R.id.detail_tooltip_label;
      TooltipLabelTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel == null) {
        break missingId;
      }

      id = R.id.detail_fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.detail_fifth_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.detail_sixth_text;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // seventhText, eighthText, eleventhText and twelfthText use attendance ids that the summary
      // card binds as its secondText, thirdText, fifthText and sixthText.
      id = R.id.attendance_seventh_text;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.attendance_eighth_text;
      AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      // ninthText is found under label_text, the same id the trip tooltip and summary card
      // bindings use, so searching for a ninth-text id will not find it.
      id = R.id.label_text;
      AppCompatTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.detail_tenth_text;
      AppCompatTextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.attendance_eleventh_text;
      AppCompatTextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.attendance_twelfth_text;
      AppCompatTextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      // The summary card binds this same attendance_footer_view id as its firstView.
      id = R.id.attendance_footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // (CardView) rootView repeats the cast already made for cardView, so the first and third
      // arguments are the same instance.
      return new ItemTripAttendanceDetailCardBinding((CardView) rootView, firstImage, cardView,
          divider, secondImage, thirdImage, fourthImage, firstText, secondText, thirdText,
          tooltipLabel, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText,
          tenthText, eleventhText, twelfthText, footerView);
    }
    // Example: if detail_tooltip_label were missing, the nine views found before it are dropped
    // and the message names detail_tooltip_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
