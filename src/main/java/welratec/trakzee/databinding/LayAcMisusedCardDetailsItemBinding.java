/*
 * Holds typed references to the views of the AC misuse detail item layout. inflate builds the view
 * tree and hands it to bind; bind, which also works on a tree inflated elsewhere, finds the seven
 * required children by id in a fixed order. The first lookup that fails stops the rest and raises
 * a NullPointerException naming that id. The ConstraintLayout root is returned by getRoot and also
 * exposed as constraintCard.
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
 * Views of R.layout.lay_ac_misused_card_details_item: one AC misuse, with its map container that
 * the card unfolds.
 */
public final class LayAcMisusedCardDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvFromTime;

  @NonNull
  public final AppCompatTextView tvToTime;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private LayAcMisusedCardDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCard,
      @NonNull AppCompatTextView tvNo,
      @NonNull AppCompatTextView tvFromTime,
      @NonNull AppCompatTextView tvToTime,
      @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatImageView ivExpand,
      @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvNo = tvNo;
    this.tvFromTime = tvFromTime;
    this.tvToTime = tvToTime;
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
  public static LayAcMisusedCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root layout params are dropped and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAcMisusedCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to create fitting layout params; when attachToParent is true
    // the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.lay_ac_misused_card_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAcMisusedCardDetailsItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      // The root's type is checked before any child lookup; a root of another class throws
      // ClassCastException.
      ConstraintLayout constraintCard = (ConstraintLayout) rootView;

      id = R.id.tvNo;
      // Only descendants of the root are searched, so the root's own id never matches here.
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvFromTime;
      AppCompatTextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tvToTime;
      AppCompatTextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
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

      // Last lookup; a layout lacking mapContainer is reported by this id.
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // All seven children are non-null at this point, as the @NonNull fields require.
      return new LayAcMisusedCardDetailsItemBinding((ConstraintLayout) rootView, constraintCard, tvNo, tvFromTime, tvToTime, tvLocation, tvDuration, ivExpand, mapContainer);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
