/*
 * Binds the lay_stoppage_detail_card layout: a ConstraintLayout root holding a header layout, a
 * card view, start and end icons, a details layout, a time layout and six text views for start
 * time, end time, duration, address, speed and distance. inflate hands the new root to bind. bind
 * resolves all twelve children by ID in a fixed order and builds the binding only when each was
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class LayStoppageDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both headerLayout and detailsLayout are found by ID below the root, so each is a separate view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final AppCompatTextView startTimeText;

  @NonNull
  public final AppCompatTextView endTimeText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView distanceText;

  private LayStoppageDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull CardView cardView,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon,
      @NonNull ConstraintLayout detailsLayout, @NonNull LinearLayout timeLayout,
      @NonNull AppCompatTextView startTimeText, @NonNull AppCompatTextView endTimeText,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatTextView speedText, @NonNull AppCompatTextView distanceText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.cardView = cardView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.detailsLayout = detailsLayout;
    this.timeLayout = timeLayout;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.durationText = durationText;
    this.addressText = addressText;
    this.speedText = speedText;
    this.distanceText = distanceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStoppageDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card layout itself while the parent provides
    // layout params. Manual attachment follows and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.lay_stoppage_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStoppageDetailCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Each step records its ID before checking the result, so a break leaves id on the missing
    // view. For example, with header_layout found and card_view absent, the message names
    // card_view and no later lookups run.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.start_icon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The five text IDs from here on carry a stoppage_ prefix; distanceText at the end uses the
      // plain distance_text ID.
      id = R.id.stoppage_start_time_text;
      AppCompatTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.stoppage_end_time_text;
      AppCompatTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.stoppage_duration_text;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.stoppage_address_text;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.stoppage_speed_text;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // Arguments are matched by position. Six of them are AppCompatTextView in a row, so a
      // reordering would compile yet bind the wrong texts. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new LayStoppageDetailCardBinding((ConstraintLayout) rootView, headerLayout, cardView,
          startIcon, endIcon, detailsLayout, timeLayout, startTimeText, endTimeText, durationText,
          addressText, speedText, distanceText);
    }
    // getResourceName yields a full name such as welratec.trakzee:id/distance_text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
