/*
 * Binds one video list item, whose ConstraintLayout root holds a card, an image, a label, a sub
 * label and a divider. inflate creates the item from its layout resource and passes the new root
 * to bind. bind resolves the children by id in order and throws on the first one absent. Unlike
 * the toolbar bindings, the layout field is not a child but the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayPlaybackVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView subLabel;

  @NonNull
  public final View divider;

  private LayPlaybackVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView subLabel,
      @NonNull View divider) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.layout = layout;
    this.label = label;
    this.subLabel = subLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.video_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is reused rather than looked up, since findChildViewById searches below rootView
      // and would not match the root itself. This step never breaks out of the block.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.video_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.sub_label;
      AppCompatTextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      id = R.id.video_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayPlaybackVideoItemBinding((ConstraintLayout) rootView, card, image, layout, label,
          subLabel, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayPlaybackVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new item view rather than the parent, which is
    // what bind needs. The parent still supplies layout parameters, and attaching, when asked, is
    // done by hand with addView.
    View root = inflater.inflate(R.layout.lay_playback_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
