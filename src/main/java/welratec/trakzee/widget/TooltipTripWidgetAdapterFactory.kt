/*
 * A singleton factory function that builds a new TooltipTripAdapter on every call.
 */
package welratec.trakzee.widget

import welratec.trakzee.school.adapter.TooltipTripAdapter

internal object TooltipTripWidgetAdapterFactory : () -> TooltipTripAdapter {
    override fun invoke(): TooltipTripAdapter = TooltipTripAdapter()
}
