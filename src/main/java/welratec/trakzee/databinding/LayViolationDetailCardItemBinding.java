/*
 * Inflates or attaches the violation detail card and binds its icons, text views, expand arrow and
 * map container. constraintCard is the root itself, taken by a cast rather than a lookup. The
 * other eight views are each found by id in order, and bind throws a NullPointerException naming
 * the first missing one. Both inflate overloads end in bind, so the same checks apply however the
 * card is created.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_violation_detail_card_item: one e-lock violation, with its map container
 * that the card unfolds.
 */
public final class LayViolationDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a child view; the card's root is exposed under both names.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final AppCompatImageView ivEvent;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvEventType;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatImageView ivExpand;

  /**
   * An empty container in the card's layout, bound like the other views.
   */
  @NonNull
  public final FrameLayout mapContainer;

  private LayViolationDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCard,
      @NonNull AppCompatImageView ivEvent,
      @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvEventType,
      @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatImageView ivExpand,
      @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.ivEvent = ivEvent;
    this.ivStatus = ivStatus;
    this.tvDateTime = tvDateTime;
    this.tvEventType = tvEventType;
    this.tvLocation = tvLocation;
    this.tvDuration = tvDuration;
    this.ivExpand = ivExpand;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayViolationDetailCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayViolationDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the card's own root is returned; a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.lay_violation_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayViolationDetailCardItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      // findChildViewById never matches the root, only its descendants, so the root is taken by a
      // direct cast. No id is assigned before this, but no break can happen here either, so id is
      // always set when the block is left early.
      ConstraintLayout constraintCard = (ConstraintLayout) rootView;

      id = R.id.ivEvent;
      // If rootView is not a ViewGroup, this lookup returns null, so the error names ivEvent.
      AppCompatImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      AppCompatTextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Both root arguments are the same view cast to ConstraintLayout.
      return new LayViolationDetailCardItemBinding((ConstraintLayout) rootView, constraintCard, ivEvent, ivStatus, tvDateTime, tvEventType, tvLocation, tvDuration, ivExpand, mapContainer);
    }
    // Runs only after a break; id names the first view, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
