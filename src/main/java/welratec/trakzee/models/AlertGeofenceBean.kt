/*
 * Holds one geofence's id, name and group as Gson reads them. All four fields carry @Expose, so a
 * Gson limited to exposed fields still fills them.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlertGeofenceBean {

    @Expose
    @SerializedName("geofence_data_id")
    var geofenceDataId: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("group_id")
    var groupId: Int = 0

    @Expose
    @SerializedName("group_name")
    var groupName: String = ""
}
