/*
 * Wraps a ConstraintLayout root holding two cards. It has no inflate method, so callers bind a
 * tree they already have. bind throws, naming the first card it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayMapButtonsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  private LayMapButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView firstCard,
      @NonNull CardView secondCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, because of the cast in the return, and must contain both
   * IDs. y2 is checked before z2, so if both are absent the error names y2's resource.
   */
  @NonNull
  public static LayMapButtonsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.y2;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.z2;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      return new LayMapButtonsBinding((ConstraintLayout) rootView, firstCard, secondCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
