/*
 * Binds the attendance summary card layout, a CardView root holding five buttons, a button row, a
 * guideline, four images, seven text views, a divider and three plain views. inflate creates
 * R.layout.item_trip_attendance_summary_card and passes its root to bind. bind resolves children
 * in declaration order, stops at the first missing id and reports it by resource name. Many ids
 * are shared with the detail card and other bindings but map to different field names here, so
 * code that touches several cards must match by id, not by field name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class ItemTripAttendanceSummaryCardBinding implements ViewBinding {
  /**
   * rootCard and cardView refer to one object, both taken from rootView in bind.
   */
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  /**
   * A Guideline draws nothing and only positions other views, so binding it lets code move that
   * line at runtime through setters such as setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  /**
   * buttonRow is a container, but thirdButton is looked up from rootView rather than from it, so
   * each button is found wherever it sits in the hierarchy.
   */
  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final AppCompatTextView seventhText;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * Argument order must match the call in bind; five MaterialButton and seven text parameters
   * share types, so a swap would compile and misassign views.
   */
  private ItemTripAttendanceSummaryCardBinding(@NonNull CardView rootCard,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull CardView cardView, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull LinearLayoutCompat buttonRow, @NonNull MaterialButton thirdButton,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull MaterialButton fourthButton, @NonNull AppCompatTextView fifthText,
      @NonNull AppCompatTextView sixthText, @NonNull MaterialButton fifthButton,
      @NonNull AppCompatTextView seventhText, @NonNull View firstView, @NonNull View secondView,
      @NonNull View thirdView) {
    this.rootCard = rootCard;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.cardView = cardView;
    this.divider = divider;
    this.guideline = guideline;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.buttonRow = buttonRow;
    this.thirdButton = thirdButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fourthButton = fourthButton;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.fifthButton = fifthButton;
    this.seventhText = seventhText;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemTripAttendanceSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_trip_attendance_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripAttendanceSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summary_first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // secondButton is found under action_button, the id the trip tooltip binding uses for its
      // button.
      id = R.id.action_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Cast after only two lookups, so a root that is not a CardView throws ClassCastException
      // before the remaining ids are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.attendance_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.summary_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // firstImage is found under icon_image, the id the ticket binding uses for its imageView.
      id = R.id.icon_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // Shares attendance_second_image with the detail card, where it fills secondImage as well.
      id = R.id.attendance_second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.summary_third_image;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.summary_fourth_image;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.summary_button_row;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.summary_third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.summary_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // secondText and thirdText come from attendance_seventh_text and attendance_eighth_text,
      // which the detail card binds as seventhText and eighthText.
      id = R.id.attendance_seventh_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.attendance_eighth_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // fourthText is found under label_text, the id the detail card binds as ninthText.
      id = R.id.label_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.summary_fourth_button;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // fifthText and sixthText come from attendance_eleventh_text and attendance_twelfth_text,
      // the detail card's eleventhText and twelfthText.
      id = R.id.attendance_eleventh_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.attendance_twelfth_text;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.summary_fifth_button;
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.summary_seventh_text;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // firstView is found under attendance_footer_view, which the detail card binds as
      // footerView.
      id = R.id.attendance_footer_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.summary_second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.summary_third_view;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // cardView and (CardView) rootView are the same instance, so rootCard and cardView end up
      // equal.
      return new ItemTripAttendanceSummaryCardBinding((CardView) rootView, firstButton, secondButton,
          cardView, divider, guideline, firstImage, secondImage, thirdImage, fourthImage,
          buttonRow, thirdButton, firstText, secondText, thirdText, fourthText, fourthButton,
          fifthText, sixthText, fifthButton, seventhText, firstView, secondView, thirdView);
    }
    // Example: if summary_guideline were missing, the three views found before it are dropped and
    // the message names summary_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
