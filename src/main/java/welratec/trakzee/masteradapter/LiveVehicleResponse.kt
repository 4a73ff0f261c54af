/*
 * Gson model for a live vehicle position: the JSON keys lat, lng and vehicle_status fill private
 * fields, which are read through getters, and getLatLng pairs the coordinates into a Maps LatLng.
 */
package welratec.trakzee.masteradapter

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class LiveVehicleResponse(
    @SerializedName("lat") private val lat: Double,
    @SerializedName("lng") private val lng: Double,
    @SerializedName("vehicle_status") private val vehicleStatus: String
) {
    fun getLat(): Double {
        return lat
    }

    fun getLatLng(): LatLng {
        return LatLng(lat, lng)
    }

    fun getVehicleStatus(): String {
        return vehicleStatus
    }

}
