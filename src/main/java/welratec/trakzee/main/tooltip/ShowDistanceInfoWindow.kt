package welratec.trakzee.main.tooltip

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showDistanceInfoWindow(
    activity: SingleVehicleActivityV2,
    marker: Any,
    vehiclePosition: LatLng
) {
    // The distance is computed off the main thread. This throws if toLatLng is null.
    // The info window is then shown back on the caller's context.
    val distance = withContext(Dispatchers.IO) {
        activity.calculateDistance(activity.toLatLng!!, vehiclePosition)
    }
    activity.showMarkerInfoWindow(
        marker, distance,
        activity.distanceUnit,
        vehiclePosition
    )
}
