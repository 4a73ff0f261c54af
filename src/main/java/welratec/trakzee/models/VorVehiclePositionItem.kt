/*
 * Gson model for one vehicle-position record: a date string plus inside and outside geofence
 * values, all read-only strings that default to empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VorVehiclePositionItem : Serializable {
    @SerializedName("USER_CURRENT_DATE")
    @Expose
    val userCurrentDate: String = ""

    @SerializedName("VEHICLE_INSIDE_GEOFENCE")
    @Expose
    val vehicleInGeoFence: String = ""

    @SerializedName("VEHICLE_OUTSIDE_GEOFENCE")
    @Expose
    val vehicleOutsideGeoFence: String = ""
}
