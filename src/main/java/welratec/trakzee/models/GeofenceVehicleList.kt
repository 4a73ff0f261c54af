/*
 * Describes one vehicle inside a geofence as parsed from JSON and adapts it to MarkerItem for map
 * display. Position is built from lat and lon. Id, number, type, status and angle are passed
 * straight through from the parsed fields.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import welratec.trakzee.interfaces.MarkerItem

class GeofenceVehicleList(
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
    val lat: Double = 0.0
) : MarkerItem {
    /**
     * Creates a new LatLng on each call, equal to the one getPosition returns.
     */
    fun latLng(): LatLng {
        return LatLng(lat, lon)
    }

    /**
     * The POI, contact, z-index, title and snippet members all return null, so the item carries
     * none of these values itself.
     */
    override val poiTitle: String?
        get() = null
    override val contactNo: String?
        get() = null
    override fun getZIndex(): Float? = null
    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null
    override val poiImageId: String
        get() = "0"
    override fun getPosition(): LatLng = LatLng(lat, lon)
    override val vehicleId: Int
        get() = id
    override val vehicleNumber: String
        get() = number
    override val vehicleType: String
        get() = type
    override val vehicleStatus: String
        get() = status
    override val angle: Int
        get() = vehicleAngle
    /**
     * This value is the same constant for every instance of this class.
     */
    override val markerType: String
        get() = "typeVehicle"
}
