/*
 * Wraps the stoppage variant of the toolbar view tree: a ConstraintLayout root with a button,
 * image, inner layout and text child, and no card, unlike the plain toolbar binding. bind searches
 * for the four ids in order and, once all are found, builds the instance through the private
 * constructor; otherwise it throws, naming the first missing id.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayPlaybackVehicleInfoToolbarStoppageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView text;

  private LayPlaybackVehicleInfoToolbarStoppageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton button, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.button = button;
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
  public static LayPlaybackVehicleInfoToolbarStoppageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the remaining lookups, so at
    // most one missing id is reported per call even when several are absent.
    missingId: {
      id = R.id.button;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      // The cast assumes the root passed in is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all children were already found.
      return new LayPlaybackVehicleInfoToolbarStoppageBinding((ConstraintLayout) rootView, button,
          image, layout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
