/*
 * Holds emergency vehicle allocation data mapped from JSON: the existing vehicle and schedule,
 * pickup and drop time windows, trip details and a list of emergency buses. Every field has a
 * default, so a missing key leaves an empty string, 0, false or an empty list, and tripType stays
 * "PD". Only emergencyBusList carries @Expose, so a Gson instance set to exclude fields without
 * @Expose would map that field alone.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AllocateEmergencyVehicleItem : Serializable {

    @SerializedName("is_transporter")
    var isTransporter: Boolean = false

    @SerializedName("vehicle_id")
    var vehicleId: Int=0

    @SerializedName("existing_vehicle")
    var existingVehicle: String = ""

    @SerializedName("existing_validity_from")
    var existingValidityFrom: String = ""

    @SerializedName("existing_validity_to")
    var existingValidityTo: String = ""

    @SerializedName("pickup_time_to")
    var pickupTimeTo: String = ""

    @SerializedName("pickup_time_from")
    var pickupTimeFrom: String = ""

    @SerializedName("drop_time_to")
    var dropTimeTo: String = ""

    @SerializedName("drop_time_from")
    var dropTimeFrom: String = ""

    @SerializedName("existing_schedule")
    var existingSchedule: String = ""

    /**
     * Java serialization of this object also requires each EmergencyBusList element to be
     * Serializable.
     */
    @Expose
    @SerializedName("emergency_bus_list")
    var emergencyBusList: ArrayList<EmergencyBusList> = arrayListOf()

    /**
     * Kept as "PD" when the JSON has no trip_type key.
     */
    @SerializedName("trip_type")
    var tripType: String = "PD"

    @SerializedName("sm_trip_vehicle_allocation_id")
    var smTripVehicleAllocationId: String = ""

    @SerializedName("schedule_type")
    var scheduleType: String = ""

    @SerializedName("transporter_id")
    var transporterId: String = ""

    @SerializedName("trip_start_buffer_time")
    var tripStartBufferTime: String = ""

    @SerializedName("school_id")
    var schoolId: String = ""

    @SerializedName("branch_id")
    var branchId: String = ""

    @SerializedName("trip_name")
    var tripName: String = ""

}
