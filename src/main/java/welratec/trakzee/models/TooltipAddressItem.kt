/*
 * Holds an address, a lat/lng pair and an optional geofence; all have defaults.
 */
package welratec.trakzee.models

import java.io.Serializable

data class TooltipAddressItem(var address: String = "", var lat: Double = 0.0, var lng: Double = 0.0, var geofence: String? = null): Serializable {
}
