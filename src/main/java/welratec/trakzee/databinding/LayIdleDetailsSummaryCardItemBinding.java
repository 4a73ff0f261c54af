/*
 * Binds the idle details summary card item: a ConstraintLayout root holding a card, two inner
 * ConstraintLayouts, a LinearLayout, two images and six text views. Inflate builds the view tree
 * and passes it to bind. Bind looks up each of the twelve children by id in turn and throws at the
 * first missing one, naming it; otherwise it returns a binding with every field set.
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

public final class LayIdleDetailsSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to summary_card_view, an id also looked up by LayIdleSummaryCardItemBinding, so both
   * summary card layouts expose their card under the same id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound to summary_card_icon, which LayIdleSummaryCardItemBinding's imageOne shares.
   * imageViewTwo uses an idle_details id of its own.
   */
  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Parameter order differs from field order, and bind passes arguments in this parameter order.
   * Because six text views share one type, a swapped pair would compile unnoticed.
   */
  private LayIdleDetailsSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOne, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageViewOne, @NonNull AppCompatImageView imageViewTwo,
      @NonNull ConstraintLayout layoutTwo, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.linearLayout = linearLayout;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayIdleDetailsSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params for the root, and addView
    // then attaches it. This means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_idle_details_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayIdleDetailsSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // If idle_details_text_four is absent, the lookups before it succeed and id holds
    // R.id.idle_details_text_four at the break. The thrown message then names that view, and the
    // fifth and sixth text views are never searched.
    missingId: {
      id = R.id.idle_details_layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.summary_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.summary_card_icon;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.idle_details_image_two;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.idle_details_layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.idle_details_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.idle_details_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.idle_details_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.idle_details_text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.idle_details_text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.idle_details_text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.idle_details_text_six;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView is some other type,
      // even after all twelve lookups succeed.
      return new LayIdleDetailsSummaryCardItemBinding((ConstraintLayout) rootView, layoutOne,
          cardView, imageViewOne, imageViewTwo, layoutTwo, linearLayout, textOne, textTwo,
          textThree, textFour, textFive, textSix);
    }
    // getResourceName supplies the readable name of the last id tried. It runs only on the failure
    // path, so a successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
