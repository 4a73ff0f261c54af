/*
 * Holds one trip's classification details as Gson reads them from JSON. Fields keep their defaults
 * when a key is missing, and the trip ID and distance can be set only from inside the class.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TripClasiificationDetailItem : Serializable {

    @SerializedName("trip_id")
    var tripId = 0
        private set

    @SerializedName("trip_name")
    val tripName = ""

    @SerializedName("trip_status")
    val tripStatus = ""

    @SerializedName("trip_start_time")
    val tripStartTime = ""

    @SerializedName("trip_start_location")
    val tripStartLocation = ""

    @SerializedName("trip_end_time")
    val tripEndTime = ""

    @SerializedName("trip_end_location")
    val tripEndLocation = ""

    @SerializedName("distance")
    var distance = 0.0
        private set
}
