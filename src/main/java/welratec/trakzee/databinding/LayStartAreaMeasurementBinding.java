/*
 * Holds typed references to a layout with a ConstraintLayout root, an image view, a text view and
 * a plain separator view. It is built only through bind, from a view the caller has already
 * inflated. bind looks up the three children in order and throws, naming the id, for the first one
 * that is missing. The root is exposed twice, as getRoot and as clScreen.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayStartAreaMeasurementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout clScreen;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final View separatorView;

  /**
   * Called only from bind; rootView and clScreen receive the same object.
   */
  private LayStartAreaMeasurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout clScreen,
      @NonNull AppCompatTextView labelText, @NonNull View separatorView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.clScreen = clScreen;
    this.labelText = labelText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStartAreaMeasurementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If the image is found but the label is not, id holds the label's id at the break, because
      // the clScreen step below leaves id unchanged.
      id = R.id.Sk;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, since findChildViewById searches the root's
      // children, not the root. This cast also runs before the label and separator lookups, so a
      // root of the wrong type throws ClassCastException before those views are searched.
      ConstraintLayout clScreen = (ConstraintLayout) rootView;

      id = R.id.Pj0;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.Cw0;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // clScreen is passed as both the root and the clScreen field, so getRoot and clScreen return
      // the same object.
      return new LayStartAreaMeasurementBinding(clScreen, ivIcon, clScreen, labelText,
          separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
