/*
 * Gson model pairing a vehicle model name, null until set, with its utilization figure.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VorVehicleUtilizationModel {
    @SerializedName("Vehicle Model")
    @Expose
    var vehicleModel: String? = null

    @SerializedName("Utilization")
    @Expose
    var utilization: Double = 0.0
}
