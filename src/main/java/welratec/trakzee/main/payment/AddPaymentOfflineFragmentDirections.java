/*
 * Supplies a navigation action to the offline payment destination that carries no arguments.
 */
package welratec.trakzee.main.payment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import welratec.trakzee.R;

public class AddPaymentOfflineFragmentDirections {
  public static NavDirections actionToPaymentOffline() {
    return new ActionOnlyNavDirections(R.id.action_to_payment_offline);
  }
}
