/*
 * Builds the content of a Google Maps marker info window showing how far the vehicle is and its
 * coordinates. Call setVehicleInfo before the window opens; getInfoContents reads whatever values
 * were last stored. Until then it shows 0.00 and (0.0, 0.0).
 */
package welratec.trakzee.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.LayVehicleDistanceInfoWindowBinding

class CustomGoogleInfoWindow(private val context: Context) : GoogleMap.InfoWindowAdapter {
    private var vehiclePosition: LatLng = LatLng(0.0, 0.0)
    private var speedUnit: String = ""
    private var distance = 0.0
    fun setVehicleInfo(distance: Double, speedUnit: String, vehiclePosition: LatLng) {
        this.distance = distance
        this.speedUnit = speedUnit
        this.vehiclePosition = vehiclePosition
    }

    /**
     * Returning null here leaves all content to getInfoContents.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        // A new view is inflated on every call, so no state carries over between openings.
        val binding = LayVehicleDistanceInfoWindowBinding.inflate(LayoutInflater.from(context))
        // Uses the default locale. For example, distance 3.456 with unit "km" gives "3.46 km(*)",
        // or "3,46 km(*)" in comma-decimal locales.
        binding.textView1.setHighlightedText(
            context.getString(R.string.vehicle_away_from_my_location),
            "${String.format(Locale.getDefault(), "%.2f", distance)} $speedUnit(*)"
        )
        binding.textView3.text = "{ ${vehiclePosition.latitude} , ${vehiclePosition.longitude} } "
        return binding.root
    }
}
