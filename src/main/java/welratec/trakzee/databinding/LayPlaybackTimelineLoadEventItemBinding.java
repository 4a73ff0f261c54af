/*
 * Gives typed access to the views of the lay_playback_timeline_load_event_item layout, whose root
 * is a CardView. Callers either call inflate, which builds the layout and hands the result to
 * bind, or call bind directly on a view tree they already hold. bind looks up fourteen required
 * child views by ID in a fixed order, and only when all are found passes them with the root to the
 * private constructor. The first missing ID ends the search with a NullPointerException that names
 * it. A built instance holds nothing but these final view references.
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

public final class LayPlaybackTimelineLoadEventItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same CardView object as cardContent,
   * because bind casts the one root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  /**
   * Not a separate child: bind fills it with the root view itself, so changes made through it
   * apply to the whole item card.
   */
  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatImageView imageTop;

  /**
   * Filled from the view with ID image_center, so a layout edit must keep that ID on the image
   * this field is meant to reach.
   */
  @NonNull
  public final AppCompatImageView imageBottom;

  /**
   * The nine text fields map in order to the IDs load_event_first_text through
   * load_event_ninth_text.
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

  @NonNull
  public final AppCompatTextView eighthText;

  @NonNull
  public final AppCompatTextView ninthText;

  @NonNull
  public final View separatorView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null on a
   * built instance.
   */
  private LayPlaybackTimelineLoadEventItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull CardView cardContent, @NonNull AppCompatImageView imageTop,
      @NonNull AppCompatImageView imageBottom, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView fifthText,
      @NonNull AppCompatTextView sixthText, @NonNull AppCompatTextView seventhText,
      @NonNull AppCompatTextView eighthText, @NonNull AppCompatTextView ninthText,
      @NonNull View separatorView) {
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
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent so layout parameters are built for it, but without attaching, so the
   * returned view is the card itself rather than the parent, which is the root bind needs. When
   * attachToParent is true the card is added by hand before binding, and that requires a non-null
   * parent.
   */
  @NonNull
  public static LayPlaybackTimelineLoadEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_playback_timeline_load_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackTimelineLoadEventItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_left;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view exception, when the root is not
      // a CardView; the two image lookups above run first.
      CardView cardContent = (CardView) rootView;

      id = R.id.image_top;
      AppCompatImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.image_center;
      AppCompatImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.load_event_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.load_event_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.load_event_third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.load_event_fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.load_event_fifth_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.load_event_sixth_text;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.load_event_seventh_text;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.load_event_eighth_text;
      AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.load_event_ninth_text;
      AppCompatTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new LayPlaybackTimelineLoadEventItemBinding((CardView) rootView, imageLeft, imageRight,
          cardContent, imageTop, imageBottom, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText, seventhText, eighthText, ninthText, separatorView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
