/*
 * Gson-mapped emergency bus assignment for a vehicle, with its validity window and flags for which
 * edits the screen may allow.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmergencyBusList(
        @Expose
        @SerializedName("id")
        var id: Int = 0,

        @Expose
        @SerializedName("vehicle_id")
        var vehicleId: Int = 0,

        @Expose
        @SerializedName("emergency_bus")
        var emergencyBus: String = "",

        @Expose
        @SerializedName("valid_from")
        var validFrom: String = "",

        @Expose
        @SerializedName("valid_to")
        var validTo: String = "",

        @Expose
        @SerializedName("is_editable_valid_to")
        var isEditableValidTo: Boolean = false,

        @Expose
        @SerializedName("is_emergency_bus_deletable")
        var isEmergencyBusDeletable: Boolean = false,

        @Expose
        @SerializedName("is_allow_expire_schedule")
        var isAllowExpireSchedule: Boolean = false

) : Serializable
