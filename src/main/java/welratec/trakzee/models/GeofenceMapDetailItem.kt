/*
 * Wraps the geofence_data object of a response as a GeofenceData.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeofenceMapDetailItem {

    /**
     * Stays uninitialised when the key is absent, and reading it then throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("geofence_data")
    @Expose
    lateinit var geofenceData: GeofenceData
}
