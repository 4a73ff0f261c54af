/*
 * Supplies one navigation action that carries only the tooltipWidgetEditAction resource id and an
 * empty argument Bundle.
 */
package welratec.trakzee.main.tooltip;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import welratec.trakzee.R;

public class TooltipWidgetEditFragmentDirections {
  public static NavDirections actionOnlyDirections() {
    return new ActionOnlyNavDirections(R.id.tooltipWidgetEditAction);
  }
}
