/*
 * Binds the idle summary card item: a ConstraintLayout root with a card, a constraint group, five
 * images, two inner ConstraintLayouts, seven text views and a plain view. Inflate produces the
 * tree and calls bind. Bind resolves these seventeen children by id in order and throws with the
 * name of the first one not found, so a returned binding holds no null field. The card and first
 * image use the summary_card ids shared with the details card binding; the rest use idle_summary
 * ids.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayIdleSummaryCardItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view the layout lists
   * as a member, so one call can show or hide several items of the card together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final AppCompatImageView imageFour;

  /**
   * Looked up under summary_card_icon rather than an idle_summary id, the same id used for
   * imageViewOne in LayIdleDetailsSummaryCardItemBinding.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * A plain View field, so callers needing a specific widget type must cast it.
   */
  @NonNull
  public final View viewOne;

  /**
   * Seventeen views arrive in lookup order. With seven text views and five images of the same
   * types, any reordering of bind's arguments still compiles, so keep the call and this list in
   * step.
   */
  private LayIdleSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOne, @NonNull CardView cardView, @NonNull Group group,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView imageFive, @NonNull ConstraintLayout layoutTwo,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
      @NonNull AppCompatTextView textSeven, @NonNull View viewOne) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.group = group;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayIdleSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's layout params, and the
    // explicit addView attaches it. This requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lay_idle_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayIdleSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if idle_summary_group is missing, the layout and card lookups have already
    // succeeded, id equals R.id.idle_summary_group at the break, and no later view is searched.
    missingId: {
      id = R.id.idle_summary_layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.summary_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.idle_summary_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.summary_card_icon;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.idle_summary_image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.idle_summary_image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.idle_summary_image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.idle_summary_image_five;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.idle_summary_layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.idle_summary_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.idle_summary_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.idle_summary_text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.idle_summary_text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.idle_summary_text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.idle_summary_text_six;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.idle_summary_text_seven;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means all seventeen ids resolved to views
      // of the declared types.
      id = R.id.idle_summary_view;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new LayIdleSummaryCardItemBinding((ConstraintLayout) rootView, layoutOne, cardView,
          group, imageOne, imageTwo, imageThree, imageFour, imageFive, layoutTwo, textOne, textTwo,
          textThree, textFour, textFive, textSix, textSeven, viewOne);
    }
    // The message is the literal prefix joined by String.concat to a name such as
    // package:id/idle_summary_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
