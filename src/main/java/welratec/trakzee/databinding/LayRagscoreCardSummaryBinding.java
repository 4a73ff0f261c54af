/*
 * Holds typed references for a summary card layout: a CardView, a Guideline, two image views, an
 * inner ConstraintLayout and four text views for label, value, score and total. inflate creates
 * the tree from lay_ragscore_card_summary and passes it to bind, which checks nine children in
 * turn. The binding is created only when all nine resolve, and getRoot gives back the outer
 * ConstraintLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayRagscoreCardSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing. bind still requires
   * it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView image;

  /**
   * Inner ConstraintLayout found by summary_layout. It is a distinct view from rootView, which is
   * the outer layout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView totalText;

  private LayRagscoreCardSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull Guideline guideline, @NonNull AppCompatImageView icon, @NonNull ImageView image,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView scoreText,
      @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.card = card;
    this.guideline = guideline;
    this.icon = icon;
    this.image = image;
    this.layout = layout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.scoreText = scoreText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, the card is added to parent before bind runs, so a missing child
   * still leaves it attached. With false, the caller adds getRoot() later.
   */
  @NonNull
  public static LayRagscoreCardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_ragscore_card_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow card, guideline, icon, image and layout, then the label, value, score and total
   * texts. Because id is rewritten before each search, a layout lacking only summary_total_text
   * passes eight checks and then reports summary_total_text.
   */
  @NonNull
  public static LayRagscoreCardSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summary_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.summary_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.summary_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.summary_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.summary_label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.summary_value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.summary_score_text;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.summary_total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new LayRagscoreCardSummaryBinding((ConstraintLayout) rootView, card, guideline, icon,
          image, layout, labelText, valueText, scoreText, totalText);
    }
    // getResourceName turns the int id into its readable resource name for the message. The
    // exception type is NullPointerException, so callers that catch bind failures must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
