/*
 * Carries per-status vehicle counts for a geofence along with the vehicles themselves, all parsed
 * by Gson. The total is its own JSON field rather than a sum of the other counts. The list is
 * nullable, so a JSON null replaces the empty default.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GeofenceVehicle(
    @SerializedName("running_vehicle_count")
    var runningVehicleCount: Int = 0,
    @SerializedName("stop_vehicle_count")
    var stopVehicleCount: Int = 0,
    @SerializedName("idle_vehicle_count")
    var idleVehicleCount: Int = 0,
    @SerializedName("inactive_vehicle_count")
    var inactiveVehicleCount: Int = 0,
    @SerializedName("total_vehicle_count")
    var totalVehicleCount: Int = 0,
    @SerializedName("vehicle_list")
    val geofenceVehicleList: ArrayList<GeofenceVehicleList>? = ArrayList()
) : Serializable
