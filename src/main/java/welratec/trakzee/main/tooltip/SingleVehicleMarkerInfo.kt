/*
 * Computes the distance from secondLatLng to the vehicle on the IO dispatcher, then shows the
 * marker info window back on the caller's context.
 */
package welratec.trakzee.main.tooltip

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SingleVehicleActivity.showVehicleMarkerInfo(item: Any, vehiclePosition: LatLng) {
    val distance = withContext(Dispatchers.IO) {
        // secondLatLng must be set before this is called, or it throws.
        computeDistance(secondLatLng!!, vehiclePosition)
    }
    showMarkerInfoWindow(item, distance, distanceUnit, vehiclePosition)
}
