/*
 * Gives typed access to the lay_playback_timeline_trip_item layout, a CardView that holds five
 * images, a constraint Group, a BaseRecyclerView, eight text views and four plain views. inflate
 * builds the layout and hands it to bind. bind finds nineteen children by ID in a fixed order,
 * reuses the root as cardContent, and constructs the binding only if none is missing. The first
 * absent ID ends the search with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class LayPlaybackTimelineTripItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root to cardContent.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Filled from image_left, an ID the load event and stoppage items also use; each binding
   * searches only its own root.
   */
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final CardView cardContent;

  /**
   * A ConstraintLayout Group found by trip_group; it is required like the other children, so the
   * layout must declare it with this ID.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatImageView fifthImage;

  /**
   * Typed as BaseRecyclerView, so the view with ID trip_recycler_view must be that class or a
   * subclass, or the generic lookup's result fails with ClassCastException when assigned.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * Text IDs run trip_first_text to trip_eighth_text, except thirdText, which comes from
   * timeline_common_text.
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

  /**
   * Filled from separator_view; the other three views come from trip_second_view, trip_third_view
   * and trip_fourth_view.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  /**
   * Reached only from bind after all nineteen lookups succeed, so no field is null on a built
   * instance.
   */
  private LayPlaybackTimelineTripItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull CardView cardContent, @NonNull Group group,
      @NonNull AppCompatImageView fourthImage, @NonNull AppCompatImageView fifthImage,
      @NonNull BaseRecyclerView recyclerView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView fifthText,
      @NonNull AppCompatTextView sixthText, @NonNull AppCompatTextView seventhText,
      @NonNull AppCompatTextView eighthText, @NonNull View firstView, @NonNull View secondView,
      @NonNull View thirdView, @NonNull View fourthView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.cardContent = cardContent;
    this.group = group;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflation runs with the parent for layout parameters but without attaching, so the returned
   * root is the card. When attachToParent is true the card is added by hand, which needs a
   * non-null parent.
   */
  @NonNull
  public static LayPlaybackTimelineTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_playback_timeline_trip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackTimelineTripItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, and a break leaves the block with id naming the
    // failed view. For example, a layout lacking trip_group reports trip_group even if later views
    // are also absent.
    int id;
    missingId: {
      id = R.id.image_left;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.trip_second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.trip_third_image;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a CardView; the three image lookups
      // before it are checked first.
      CardView cardContent = (CardView) rootView;

      id = R.id.trip_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.trip_fourth_image;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.trip_fifth_image;
      AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.trip_recycler_view;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.trip_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.trip_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // timeline_common_text is the same ID the stoppage v2 item uses for its sixthText.
      id = R.id.timeline_common_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.trip_fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.trip_fifth_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.trip_sixth_text;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.trip_seventh_text;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.trip_eighth_text;
      AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.trip_second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.trip_third_view;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.trip_fourth_view;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      return new LayPlaybackTimelineTripItemBinding((CardView) rootView, firstImage, secondImage,
          thirdImage, cardContent, group, fourthImage, fifthImage, recyclerView, firstText,
          secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText,
          firstView, secondView, thirdView, fourthView);
    }
    // Turns the int ID into a readable resource name for the message; reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
