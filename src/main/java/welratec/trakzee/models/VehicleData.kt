/*
 * Holds one vehicle's number, type, id and flags; three fields take snake_case JSON names through
 * Gson, and the constructors set subsets of the fields.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class VehicleData {
    @SerializedName("vehicle_no")
    var vehicleNo = ""
    /**
     * Stays "NODATA" unless the four-argument constructor or a later assignment sets it.
     */
    var status = "NODATA"

    @SerializedName("vehicle_type")
    var vehicleType = ""
    var isVehicle = false

    @SerializedName("vehicle_id")
    var vehicleId = 0

    var isAdded = false

    constructor()
    constructor(vehicleNo: String, isVehicle: Boolean) {
        this.vehicleNo = vehicleNo
        this.isVehicle = isVehicle
    }

    constructor(isVehicle: Boolean, vehicleId: Int, vehicleNo: String, status: String) {
        this.isVehicle = isVehicle
        this.vehicleId = vehicleId
        this.vehicleNo = vehicleNo
        this.status = status
    }

}
