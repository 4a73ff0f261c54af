/*
 * Exposes a CardView as this binding's root through getRoot, the only ViewBinding method here.
 */
package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayBatteryAlertBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
