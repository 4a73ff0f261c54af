/*
 * Gives typed access to the views of one geofence base-location trip summary card: a card view,
 * three image views, a content layout, eleven text views and two separators. inflate builds the
 * tree from its layout resource and gives the root to bind. bind runs eighteen lookups in a fixed
 * order and builds the binding only once all have succeeded; the first failed lookup stops the
 * search and throws with that view's resource name. Many field names do not match the ids they are
 * filled from, so the mapping in bind is the reference for which layout view each field holds.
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

public final class LayGeofenceBaseLocationTripSummaryCardItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView tripSummaryText2;

  @NonNull
  public final AppCompatTextView tripSummaryText3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView summaryThirdText;

  @NonNull
  public final AppCompatTextView tripSummaryText7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatImageView tripSummaryImageView3;

  @NonNull
  public final View separator2;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null. Each
   * argument is stored in the field of the same name.
   */
  private LayGeofenceBaseLocationTripSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView tripSummaryText2, @NonNull AppCompatTextView tripSummaryText3,
      @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5,
      @NonNull AppCompatTextView summaryThirdText, @NonNull AppCompatTextView tripSummaryText7,
      @NonNull AppCompatTextView text8, @NonNull AppCompatTextView text9,
      @NonNull AppCompatTextView text10, @NonNull AppCompatTextView text11,
      @NonNull AppCompatImageView imageView2, @NonNull View separator1,
      @NonNull AppCompatImageView tripSummaryImageView3, @NonNull View separator2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.text1 = text1;
    this.tripSummaryText2 = tripSummaryText2;
    this.tripSummaryText3 = tripSummaryText3;
    this.text4 = text4;
    this.text5 = text5;
    this.summaryThirdText = summaryThirdText;
    this.tripSummaryText7 = tripSummaryText7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.imageView2 = imageView2;
    this.separator1 = separator1;
    this.tripSummaryImageView3 = tripSummaryImageView3;
    this.separator2 = separator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation does not attach the root, so parent only supplies layout parameters. When
   * attachToParent is true the root is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static LayGeofenceBaseLocationTripSummaryCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_geofence_base_location_trip_summary_card_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView in constructor-argument order, so the reported id
   * is the earliest missing one in that order.
   */
  @NonNull
  public static LayGeofenceBaseLocationTripSummaryCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // cardView is filled from the tripCardView id, the same id the trip detail card binding
      // reads.
      id = R.id.tripCardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tripText1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tripSummaryText2;
      AppCompatTextView tripSummaryText2 = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryText2 == null) {
        break missingId;
      }

      id = R.id.tripSummaryText3;
      AppCompatTextView tripSummaryText3 = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryText3 == null) {
        break missingId;
      }

      // Field numbers and id numbers part ways here: text4 takes tripText2 and text5 takes
      // tripText6.
      id = R.id.tripText2;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tripText6;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // This field and its id both use the name summaryThirdText, the same id the address-wise
      // summary and trip detail bindings look up.
      id = R.id.summaryThirdText;
      AppCompatTextView summaryThirdText = ViewBindings.findChildViewById(rootView, id);
      if (summaryThirdText == null) {
        break missingId;
      }

      id = R.id.tripSummaryText7;
      AppCompatTextView tripSummaryText7 = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryText7 == null) {
        break missingId;
      }

      // text8 to text11 are filled from tripText12 to tripText15 in order; for example, text10
      // holds the view with id tripText14.
      id = R.id.tripText12;
      AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.tripText13;
      AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.tripText14;
      AppCompatTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.tripText15;
      AppCompatTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      // The field imageView2 reads the tripSummaryImageView2 id, while the third image keeps its
      // id name as its field name.
      id = R.id.tripSummaryImageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Separators are typed as plain View, so any view class with these ids is accepted. Each
      // separator is checked after the image view before it.
      id = R.id.tripSummarySeparator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.tripSummaryImageView3;
      AppCompatImageView tripSummaryImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryImageView3 == null) {
        break missingId;
      }

      id = R.id.tripSummarySeparator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      // Reached only after all eighteen views were found. The cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new LayGeofenceBaseLocationTripSummaryCardItemBinding((ConstraintLayout) rootView,
          cardView, imageView, contentLayout, text1, tripSummaryText2, tripSummaryText3, text4,
          text5, summaryThirdText, tripSummaryText7, text8, text9, text10, text11, imageView2,
          separator1, tripSummaryImageView3, separator2);
    }
    // For example, with every view present except tripSummarySeparator2, the last lookup breaks
    // with id at R.id.tripSummarySeparator2, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
