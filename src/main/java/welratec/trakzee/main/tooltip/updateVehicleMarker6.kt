package welratec.trakzee.main.tooltip

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateVehicleMarker6(
    activity: SingleVehicleActivityV2,
    marker: Any,
    vehiclePosition: LatLng
) {
    // The distance work runs on the IO dispatcher. The info window is then shown back on the
    // caller's context.
    val distance = withContext(Dispatchers.IO) {
        activity.calculateDistance(activity.toLatLng!!, vehiclePosition)
    }
    activity.showMarkerInfoWindow(
        marker, distance,
        activity.distanceUnit,
        vehiclePosition
    )
}
