/*
 * Puts a Google Maps query link for the activity's coordinates on the clipboard, under the label
 * "Map", when invoked as a no-argument function.
 */
package welratec.trakzee.main.tooltip

import welratec.trakzee.extension.copyToClipboard
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2.Companion.latOf
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2.Companion.lngOf

class CopyMapLinkAction(private val activity: SingleVehicleActivityV2) : () -> Unit {
    override fun invoke() {
                                        // Latitude and longitude are joined by a comma, so 12.5
                                        // and 77.1 give ...maps?q=12.5,77.1.
                                        activity.copyToClipboard(
                        label = "Map",
                        text = "http://maps.google.com/maps?q=${latOf(activity)},${
                            lngOf(
                                activity
                            )
                        }"
                    )
    }
}
