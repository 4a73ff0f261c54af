/*
 * Gson model linking a condition_for value and a geofence id to a condition string, which Gson
 * reads under its field name.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class AddConditionItem {
    @SerializedName("condition_for")
    var conditionId: String = ""
    @SerializedName("geofence_id")
    var geofenceId: String = ""

    var condition: String = ""
}
