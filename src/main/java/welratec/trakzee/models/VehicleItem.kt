/*
 * Holds one vehicle's record as read from JSON by Gson, with each property bound to a snake_case
 * key through @SerializedName. Every constructor parameter has a default, so keys missing from the
 * JSON leave empty strings and zeros. A second constructor builds an entry from just a vehicle
 * number and a flag.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VehicleItem(
        @SerializedName("imei_no")
        val imeiNo: String = "",
        @SerializedName("vehicle_no")
        var vehicleNo: String = "",
        @SerializedName("latitude")
        val latitude: Double = 0.0,
        @SerializedName("vehicle_type")
        val vehicleType: String = "",
        @SerializedName("angle")
        val angle: Float = 0f,
        @SerializedName("vehicle_status")
        val vehicleStatus: String = "",
        @SerializedName("vehicle_id")
        val vehicleId: Int = 0,
        @SerializedName("longitude")
        val longitude: Double = 0.0,
        @SerializedName("branch_id")
        var branchId: Int = 0,
        @SerializedName("company_id")
        var companyId: Int = 0,

        @SerializedName("device_code")
        var deviceCode: String = "",
        @SerializedName("vehicle_name")
        var vehicleName: String = "",
        @SerializedName("lock_data")
        var lockData: String = "",
        @SerializedName("mac_id")
        var macId: String = "",
        @SerializedName("department_id")
        var departmentId: Int = 0

        ) : Serializable {
    private var isVehicle: Boolean = false

    /**
     * Calls the all-default primary constructor first, then overwrites only vehicleNo and the
     * private isVehicle flag, so every other field stays empty or zero.
     */
    constructor(vehicleNo: String, isVehicle: Boolean) : this() {
        this.vehicleNo = vehicleNo
        this.isVehicle = isVehicle
    }
}
