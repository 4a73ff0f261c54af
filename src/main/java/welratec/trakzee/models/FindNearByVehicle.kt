/*
 * Map-marker adapter for a nearby vehicle read from JSON, exposed through the same MarkerItem
 * contract as POI addresses. Gson fills the fields, and the overrides pass them through under
 * `markerType` "typeVehicle". The POI-only slots stay fixed: `poiTitle` and `contactNo` are null
 * and `poiImageId` is "0".
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import welratec.trakzee.interfaces.MarkerItem

/**
 * Not a data class, so `equals` and `hashCode` compare by identity, and two objects with the same
 * JSON are unequal.
 */
class FindNearByVehicle(
    @SerializedName("distance_target")
    val distanceTarget: String = "",
    @SerializedName("vehicle_number")
    val number: String = "",
    @SerializedName("vehicle_type")
    val type: String = "",
    @SerializedName("angle")
    val vehicleAngle: Int = 0,
    @SerializedName("vehicle_status")
    val status: String = "",
    @SerializedName("lon")
    val lon: Double = 0.0,
    @SerializedName("vehicle_id")
    val id: Int = 0,
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("distance")
    val distnace: Int = 0
): MarkerItem {
    /**
     * Returns the same coordinates as `getPosition`.
     */
    fun latLng(): LatLng {
        return LatLng(lat, lon)
    }

    override fun getPosition(): LatLng {
        return LatLng(lat, lon)
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return null
    }

    override val markerType: String get() = "typeVehicle"
    /**
     * Takes the marker rotation straight from the JSON "angle" value, which defaults to 0.
     */
    override val angle: Int get() = vehicleAngle
    override val vehicleNumber: String get() = number
    override val vehicleStatus: String get() = status
    override val vehicleType: String get() = type
    override val vehicleId: Int get() = id
    override val poiTitle: String? get() = null
    override val poiImageId: String get() = "0"
    override val contactNo: String? get() = null
}
