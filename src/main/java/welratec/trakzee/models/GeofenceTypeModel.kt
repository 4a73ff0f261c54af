/*
 * Pairs a geofence type's display name with its numeric id, as read by Gson.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class GeofenceTypeModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int
)
