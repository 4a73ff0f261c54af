/*
 * Wraps the views of the lay_start_time_end_time_timeline layout so callers reach its two
 * guidelines, start and end icons, time and date texts and the timeline view as typed fields. Both
 * inflate overloads end in bind. bind looks up each child by ID below the root, then either builds
 * an instance holding all nine views or throws, naming the first ID it could not find. An instance
 * only exists once every required view was found, so its non-null fields can be used without
 * checks.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayStartTimeEndTimeTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView endImage;

  @NonNull
  public final AppCompatTextView endTimeText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView startImage;

  @NonNull
  public final AppCompatTextView startTimeText;

  @NonNull
  public final AppCompatTextView startDateText;

  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final View timeline;

  private LayStartTimeEndTimeTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView endImage,
      @NonNull AppCompatTextView endTimeText, @NonNull Guideline startGuideline,
      @NonNull AppCompatImageView startImage, @NonNull AppCompatTextView startTimeText,
      @NonNull AppCompatTextView startDateText, @NonNull AppCompatTextView endDateText,
      @NonNull View timeline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.endImage = endImage;
    this.endTimeText = endTimeText;
    this.startGuideline = startGuideline;
    this.startImage = startImage;
    this.startTimeText = startTimeText;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStartTimeEndTimeTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and stays
    // detached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStartTimeEndTimeTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root rather than the parent.
    // The parent still supplies layout params, and attaching is done by hand just below. Setting
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lay_start_time_end_time_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStartTimeEndTimeTimelineBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Each step sets id before testing its lookup, so after a break id still holds the missing
    // view's ID. Checks run top to bottom and the first absent view wins. For example, with both
    // guidelines present but start_image absent, the message names start_image.
    missingId: {
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.start_image;
      AppCompatImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.end_image;
      AppCompatImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      AppCompatTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      AppCompatTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      AppCompatTextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      AppCompatTextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.timeline_view;
      View timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      // Arguments go by constructor position, not lookup order. Several share a type, so swapping,
      // say, startTimeText and endTimeText would compile yet bind the wrong views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayStartTimeEndTimeTimelineBinding((ConstraintLayout) rootView, endGuideline,
          endImage, endTimeText, startGuideline, startImage, startTimeText, startDateText,
          endDateText, timeline);
    }
    // getResourceName gives the full resource name, such as welratec.trakzee:id/end_date_text,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
