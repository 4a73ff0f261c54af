/*
 * Binds the lay_playback_timeline_stoppage_item_v2 layout, rooted at a ConstraintLayout, to an
 * icon, seven text views and a separator. inflate builds the layout and passes it to bind. bind
 * casts the root, searches for the nine required children by ID in order, and only then calls the
 * private constructor. The first missing ID stops the search and is reported in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayPlaybackTimelineStoppageItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The text fields mix ID families. firstText, fourthText and seventhText come from stoppage_v2_
   * IDs; secondText, thirdText and fifthText come from the stoppage_ IDs shared with the older
   * stoppage item; sixthText comes from timeline_common_text.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView seventhText;

  /**
   * Filled from stoppage_v2_separator.
   */
  @NonNull
  public final View separatorView;

  private LayPlaybackTimelineStoppageItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText,
      @NonNull AppCompatTextView seventhText, @NonNull View separatorView) {
    this.rootView = rootView;
    this.layout = layout;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with the parent but without attaching returns the item root itself, which bind casts
   * to ConstraintLayout. Attaching afterwards requires parent to be non-null.
   */
  @NonNull
  public static LayPlaybackTimelineStoppageItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_playback_timeline_stoppage_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackTimelineStoppageItemV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of another type fails with ClassCastException before any ID lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.image_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.stoppage_v2_first_text;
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

      id = R.id.stoppage_v2_fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // fifthText is taken from stoppage_fourth_text, while fourthText above comes from
      // stoppage_v2_fourth_text; the layout must contain both.
      id = R.id.stoppage_fourth_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.timeline_common_text;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.stoppage_v2_seventh_text;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.stoppage_v2_separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new LayPlaybackTimelineStoppageItemV2Binding((ConstraintLayout) rootView, layout,
          iconImage, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
          seventhText, separatorView);
    }
    // id still holds the ID set just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
