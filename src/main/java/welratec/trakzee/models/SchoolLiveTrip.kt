/*
 * Holds one live school trip parsed from JSON by Gson, joining trip counters and status with the
 * position, heading and state of its vehicle. As a MarkerItem it is drawn as a vehicle marker:
 * getPosition builds a LatLng from lat and lng, and the vehicle getters pass on the objectX fields
 * under their interface names.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import welratec.trakzee.interfaces.MarkerItem

data class SchoolLiveTrip(
    @SerializedName("job_id")
    val jobId: Int,
    @SerializedName("job_name")
    val tripName: String,
    @SerializedName("trip_type")
    val tripType: String,
    @SerializedName("total_student")
    val totalStudent: Int,
    @SerializedName("total_upcoming_point")
    val totalUpcomingPoint: Int,
    @SerializedName("total_visited_point")
    val totalVisitedPoint: Int,
    @SerializedName("total_missed_point")
    val totalMissedPoint: Int,
    @SerializedName("status_id")
    val statusId: Int,
    @SerializedName("status_update")
    val statusUpdate: String,

    @SerializedName("vehicle_id")
    val objectId: Int,
    @SerializedName("vehicle_name")
    val vehicleName: String,
    @SerializedName("vehicle_status")
    val objectStatus: String,
    @SerializedName("vehicle_type")
    val objectType: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("angle")
    val objectAngle: Int,

    @SerializedName("job_schedule_id")
    val jobScheduleId: Int
):MarkerItem {

    /**
     * Returns a constant, so every trip marker gets the same stacking order.
     */
    override fun getZIndex(): Float? {
        return 1f
    }

    /**
     * Builds a new LatLng on each call from the current lat and lng.
     */
    override fun getPosition(): LatLng {
        return LatLng(lat, lng)
    }

    override val vehicleId: Int get() = objectId
    override val vehicleNumber: String get() = vehicleName

    override val vehicleStatus: String get() = objectStatus

    override val vehicleType: String get() = objectType

    /**
     * Fixed tag that marks every trip as a vehicle item, whatever its trip type.
     */
    override val markerType: String get() = "typeVehicle"

    /**
     * Title and snippet carry no text for trip markers.
     */
    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override val angle: Int get() = objectAngle

    override val poiTitle: String? get() = null
    /**
     * The type is non-null, so a fixed "0" is returned instead of null.
     */
    override val poiImageId: String get() = "0"
    override val contactNo: String? get() = null

    /**
     * Exact, case-sensitive match: "pickup" or any other trip type gives false.
     */
    fun isPickUp(): Boolean {
        return tripType == "Pickup"
    }
}
