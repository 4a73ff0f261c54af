/*
 * Gson fills this immutable, Serializable value from is_inside_geofence and message, defaulting to
 * false and an empty string.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InsideGeofenceItem(
    @SerializedName("is_inside_geofence")
    val isInsideGeofence: Boolean = false,
    @SerializedName("message")
    val message: String = ""
) : Serializable
