/*
 * Holds typed references to the nineteen child views of the trip summary card details item layout,
 * R.layout.lay_trip_summary_card_details_item. inflate creates that tree and passes it to bind.
 * bind looks up each child in a fixed order and throws with the resource name of the first one
 * missing; otherwise it passes all of them to the private constructor. The fields are final and
 * set only there, so a returned binding has every view non-null. The numbered field names follow
 * lookup order rather than the ids, so bind is the reference for which view each field holds.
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

import welratec.trakzee.R;

public final class LayTripSummaryCardDetailsItemBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the layout's root must be one;
   * contentLayout below is a separate, nested ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, so any widget carrying R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * iconView1 to iconView4 map to R.id.first_icon through R.id.fourth_icon, in that order.
   */
  @NonNull
  public final AppCompatImageView iconView1;

  @NonNull
  public final AppCompatImageView iconView2;

  @NonNull
  public final AppCompatImageView iconView3;

  @NonNull
  public final AppCompatImageView iconView4;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * textView1 to textView4 map to the first through fourth detail text ids.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * textView5 is bound to R.id.title_text, not to a detail text, so from here on each detail text
   * sits one number higher: textView6 is fifth_detail_text and textView11 is tenth_detail_text.
   */
  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  /**
   * Private, so that instances come only from bind, after each of the nineteen views has been
   * found.
   */
  private LayTripSummaryCardDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView, @NonNull View divider,
      @NonNull AppCompatImageView iconView1, @NonNull AppCompatImageView iconView2,
      @NonNull AppCompatImageView iconView3, @NonNull AppCompatImageView iconView4,
      @NonNull LinearLayout detailsLayout, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.divider = divider;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    this.detailsLayout = detailsLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayTripSummaryCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can build layout params; attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.lay_trip_summary_card_details_item, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root either way, so a layout missing any of the ids fails here.
    return bind(root);
  }

  @NonNull
  public static LayTripSummaryCardDetailsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block to the throw, with id holding the id just
    // tried; e.g. if all four icons resolve but details_layout does not, id is R.id.details_layout
    // and the message names it.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      // A null result means no view with R.id.divider exists under rootView, and that triggers the
      // break.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_icon;
      AppCompatImageView iconView1 = ViewBindings.findChildViewById(rootView, id);
      if (iconView1 == null) {
        break missingId;
      }

      id = R.id.second_icon;
      AppCompatImageView iconView2 = ViewBindings.findChildViewById(rootView, id);
      if (iconView2 == null) {
        break missingId;
      }

      id = R.id.third_icon;
      AppCompatImageView iconView3 = ViewBindings.findChildViewById(rootView, id);
      if (iconView3 == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      AppCompatImageView iconView4 = ViewBindings.findChildViewById(rootView, id);
      if (iconView4 == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.first_detail_text;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.second_detail_text;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.third_detail_text;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.fourth_detail_text;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // title_text is checked between the fourth and fifth detail texts, so if it and a later id
      // are both missing, title_text is the one reported.
      id = R.id.title_text;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.fifth_detail_text;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.sixth_detail_text;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.seventh_detail_text;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.eighth_detail_text;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.ninth_detail_text;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tenth_detail_text;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The arguments are positional and the
      // text views share one type, so swapping two of them would still compile but bind the wrong
      // views.
      return new LayTripSummaryCardDetailsItemBinding((ConstraintLayout) rootView, contentLayout,
          cardView, divider, iconView1, iconView2, iconView3, iconView4, detailsLayout, textView1,
          textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
          textView10, textView11);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
