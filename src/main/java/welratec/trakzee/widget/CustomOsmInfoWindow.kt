/*
 * osmdroid version of the vehicle distance info window. The two text views are looked up once from
 * mView at construction. onOpen fills them from the values stored by setVehicleInfo, so that
 * method must run before the window opens.
 */
package welratec.trakzee.widget

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.welratec.report.detail.widget.CustomTextView
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow
import welratec.trakzee.R
import java.util.Locale

class CustomOsmInfoWindow(
    private val context: Context,
    layoutResId: Int,
    mapView: MapView?
) : InfoWindow(layoutResId, mapView) {
    private var speedUnit: String = ""
    private var distance = 0.0
    private var vehiclePosition: LatLng = LatLng(0.0, 0.0)
    /**
     * The layout must contain tvEstDistance and tvVehicleLocation. Otherwise the non-null property
     * makes construction throw.
     */
    private val distanceView: CustomTextView = mView.findViewById(R.id.tvEstDistance)
    private val locationView: CustomTextView = mView.findViewById(R.id.tvVehicleLocation)

    fun setVehicleInfo(distance: Double, speedUnit: String, vehiclePosition: LatLng) {
        this.distance = distance
        this.speedUnit = speedUnit
        this.vehiclePosition = vehiclePosition
    }

    override fun onOpen(item: Any?) {
        distanceView.setHighlightedText(
            context.getString(R.string.vehicle_away_from_my_location),
            "${String.format(Locale.getDefault(), "%.2f", distance)} $speedUnit(*)"
        )
        // Coordinates print with full Double precision, unlike the two-decimal distance.
        locationView.text = "{ ${vehiclePosition.latitude} , ${vehiclePosition.longitude} } "
    }

    override fun onClose() {
    }
}
