/*
 * Wraps an already inflated view tree whose root is a CardView and exposes eight of its child
 * views as typed fields. There are no inflate overloads, so callers must inflate the layout
 * themselves and pass its root to bind. bind looks up each id in turn and throws with the resource
 * name of the first one missing. When all are found, it passes them to the private constructor
 * with the root cast to CardView.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTooltipSchoolTripInfoToolbarBinding implements ViewBinding {
  /**
   * Unlike the other tooltip bindings, the root here is a CardView, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  /**
   * A ConstraintLayout nested inside the card. It is a child, not the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private LayTooltipSchoolTripInfoToolbarBinding(@NonNull CardView rootView, @NonNull Group group,
      @NonNull AppCompatImageButton button, @NonNull AppCompatImageView firstImageView,
      @NonNull AppCompatImageView secondImageView, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.group = group;
    this.button = button;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.layout = layout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The caller must pass a root whose descendants carry all eight ids and which is itself a
   * CardView.
   */
  @NonNull
  public static LayTooltipSchoolTripInfoToolbarBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name the view that was not found.
    int id;
    // Any break skips the return and lands on the throw after this block.
    missingId: {
      id = R.id.Z;
      // The lookup's generic result is cast at assignment, so a view with this id that is not a
      // Group throws ClassCastException.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.C1;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.nf;
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.al;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.Tu;
      // The search covers the root's descendants, so this inner ConstraintLayout is found as long
      // as it carries the id.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.vk0;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tm0;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.eo0;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException after all lookups
      // succeed.
      return new LayTooltipSchoolTripInfoToolbarBinding((CardView) rootView, group, button,
          firstImageView, secondImageView, layout, firstTextView, secondTextView, thirdTextView);
    }
    // When several ids are missing, only the first in lookup order is named. A root lacking R.id.Z
    // and R.id.eo0 reports R.id.Z.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every public field non-null on a live instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
