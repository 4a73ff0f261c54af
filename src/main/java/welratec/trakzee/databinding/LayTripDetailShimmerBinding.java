/*
 * Implements the ViewBinding contract by returning the CardView held in root from getRoot, with no
 * inflate or bind method.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayTripDetailShimmerBinding implements ViewBinding {
  @NonNull
  private CardView root;

  @NonNull
  @Override
  public CardView getRoot() {
    return root;
  }
}
