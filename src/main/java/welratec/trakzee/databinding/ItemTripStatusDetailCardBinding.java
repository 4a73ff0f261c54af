/*
 * Holds typed references to the views of the item_trip_status_detail_card layout, whose root is a
 * ConstraintLayout. inflate creates the view tree from that layout and hands its root to bind;
 * bind can also be called directly on an existing tree. bind looks up 18 required child views in a
 * fixed order and passes them to the private constructor, which stores each in a final field. A
 * missing child makes bind throw, so every instance has all fields non-null. Several fields are
 * found under IDs that differ from their own names.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ItemTripStatusDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final AppCompatImageView fifthImage1;

  @NonNull
  public final CardView firstCard;

  /**
   * A ConstraintLayout nested inside the card, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  /**
   * Filled from the view with ID separatorView; no view with an ID named firstView is looked up.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatImageView fourthImage1;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fourthText1;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Filled from the view with ID cardSixthText; sixthText1 and sixthText2 likewise come from
   * cardSixthText1 and cardSixthText2.
   */
  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final AppCompatTextView sixthText1;

  @NonNull
  public final AppCompatTextView sixthText2;

  /**
   * bind only requires that the view with ID tooltipLabel3 is a TooltipLabelTextView.
   */
  @NonNull
  public final TooltipLabelTextView tooltipLabel3;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final View view9;

  private ItemTripStatusDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fifthImage, @NonNull AppCompatImageView fifthImage1,
      @NonNull CardView firstCard, @NonNull ConstraintLayout firstLayout, @NonNull View firstView,
      @NonNull AppCompatImageView fourthImage, @NonNull AppCompatImageView fourthImage1,
      @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView fourthText1,
      @NonNull LinearLayout linearLayout9, @NonNull AppCompatTextView sixthText,
      @NonNull MaterialButton sixthButton, @NonNull AppCompatTextView sixthText1,
      @NonNull AppCompatTextView sixthText2, @NonNull TooltipLabelTextView tooltipLabel3,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull View view9) {
    this.rootView = rootView;
    this.fifthImage = fifthImage;
    this.fifthImage1 = fifthImage1;
    this.firstCard = firstCard;
    this.firstLayout = firstLayout;
    this.firstView = firstView;
    this.fourthImage = fourthImage;
    this.fourthImage1 = fourthImage1;
    this.fourthText = fourthText;
    this.fourthText1 = fourthText1;
    this.linearLayout9 = linearLayout9;
    this.sixthText = sixthText;
    this.sixthButton = sixthButton;
    this.sixthText1 = sixthText1;
    this.sixthText2 = sixthText2;
    this.tooltipLabel3 = tooltipLabel3;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false and adds the root afterwards, so bind always receives the
   * inflated layout root. The inflater would return the parent instead if asked to attach. The
   * parent is still passed so the root gets layout params from it. parent may be null only when
   * attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static ItemTripStatusDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip_status_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all 18 IDs below. The first ID
   * missing in this order is named in a NullPointerException.
   */
  @NonNull
  public static ItemTripStatusDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out leaves the failing ID in id for the
    // message after the block.
    missingId: {
      id = R.id.fifthImage;
      AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.fifthImage1;
      AppCompatImageView fifthImage1 = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage1 == null) {
        break missingId;
      }

      id = R.id.firstCard;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // The layout ID here is separatorView, but the result goes into firstView; renaming the ID
      // in the layout means changing this line, not the field.
      id = R.id.separatorView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fourthImage1;
      AppCompatImageView fourthImage1 = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage1 == null) {
        break missingId;
      }

      id = R.id.fourthText;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fourthText1;
      AppCompatTextView fourthText1 = ViewBindings.findChildViewById(rootView, id);
      if (fourthText1 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // cardSixthText is the layout ID behind the sixthText field, matching the cardSixthText1 and
      // cardSixthText2 lookups further down.
      id = R.id.cardSixthText;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.sixthButton;
      MaterialButton sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.cardSixthText1;
      AppCompatTextView sixthText1 = ViewBindings.findChildViewById(rootView, id);
      if (sixthText1 == null) {
        break missingId;
      }

      id = R.id.cardSixthText2;
      AppCompatTextView sixthText2 = ViewBindings.findChildViewById(rootView, id);
      if (sixthText2 == null) {
        break missingId;
      }

      id = R.id.tooltipLabel3;
      TooltipLabelTextView tooltipLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel3 == null) {
        break missingId;
      }

      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root is cast here, after all lookups; a root that has every child but is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemTripStatusDetailCardBinding((ConstraintLayout) rootView, fifthImage, fifthImage1,
          firstCard, firstLayout, firstView, fourthImage, fourthImage1, fourthText, fourthText1,
          linearLayout9, sixthText, sixthButton, sixthText1, sixthText2, tooltipLabel3, firstButton,
          secondButton, view9);
    }
    // Converts the int ID to its package:id/name form so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
