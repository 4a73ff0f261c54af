/*
 * Gives typed access to the views of the lay_playback_timeline_stoppage_item layout, a CardView
 * holding four images and four text views. inflate builds the layout and calls bind. bind finds
 * each required view by ID in a fixed order, reuses the root as cardContent, and builds the
 * binding only when all eight lookups succeed; otherwise it throws a NullPointerException that
 * names the first missing ID.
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

public final class LayPlaybackTimelineStoppageItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind passes the same cast root here and to cardContent.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageLeft;

  /**
   * Filled from the view with ID image_end.
   */
  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final CardView cardContent;

  /**
   * Filled from image_center, while imageBottom comes from image_bottom, so field names and IDs do
   * not pair up one to one.
   */
  @NonNull
  public final AppCompatImageView imageTop;

  @NonNull
  public final AppCompatImageView imageBottom;

  /**
   * firstText to fourthText come from stoppage_first_text to stoppage_fourth_text, in that order.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  private LayPlaybackTimelineStoppageItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull CardView cardContent, @NonNull AppCompatImageView imageTop,
      @NonNull AppCompatImageView imageBottom, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.cardContent = cardContent;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Attachment is left off during inflation so the returned view is the card rather than the
   * parent. When attachToParent is true the card is added afterwards, which needs a non-null
   * parent.
   */
  @NonNull
  public static LayPlaybackTimelineStoppageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_playback_timeline_stoppage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackTimelineStoppageItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // missing; views after it are never searched.
    int id;
    missingId: {
      id = R.id.image_left;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_end;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView; it runs after the two image
      // lookups, so a missing image_left or image_end is reported first.
      CardView cardContent = (CardView) rootView;

      id = R.id.image_center;
      AppCompatImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.image_bottom;
      AppCompatImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.stoppage_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.stoppage_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.stoppage_third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.stoppage_fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      return new LayPlaybackTimelineStoppageItemBinding((CardView) rootView, imageLeft, imageRight,
          cardContent, imageTop, imageBottom, firstText, secondText, thirdText, fourthText);
    }
    // For example, if stoppage_third_text is absent, the message ends with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
