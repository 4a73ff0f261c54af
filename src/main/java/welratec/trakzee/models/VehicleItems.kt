/*
 * Holds a vehicle id, number and extra info mapped from JSON keys. isChecked has neither @Expose
 * nor @SerializedName.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleItems() {
    @Expose
    @SerializedName(value = "vehicle_id")
    var vehicleId: String = ""

    @Expose
    @SerializedName(value = "vehicle_no")
    var vehicleNo: String = ""

    @Expose
    @SerializedName(value = "extra_info")
    var extraInfo = ExtraInfo()

    var isChecked = false
}
