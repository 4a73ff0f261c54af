/*
 * Implements ViewBinding for a CardView root; getRoot returns the value held in its only field.
 */
package welratec.trakzee.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayPopUpWindowBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
