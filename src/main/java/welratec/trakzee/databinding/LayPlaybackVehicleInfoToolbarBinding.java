/*
 * Turns an inflated toolbar view tree into typed references to its button, card, image, inner
 * layout and text children. The static bind method looks up each child by id in a fixed order and
 * hands all five, with the root, to the private constructor. The first id that is not found ends
 * the search with an exception instead. The public final fields are set once there and read
 * directly by callers.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayPlaybackVehicleInfoToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView text;

  private LayPlaybackVehicleInfoToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton button, @NonNull CardView card,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.image = image;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackVehicleInfoToolbarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the block can name the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayPlaybackVehicleInfoToolbarBinding((ConstraintLayout) rootView, button, card,
          image, layout, text);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing card yields a message ending in welratec.trakzee:id/card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
