/*
 * Supplies a navigation action to the e-lock destination that carries no arguments.
 */
package welratec.trakzee.fragment.setting;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import welratec.trakzee.R;

public class ELockFragmentDirections {
  public static NavDirections actionToELock() {
    return new ActionOnlyNavDirections(R.id.action_to_e_lock);
  }
}
