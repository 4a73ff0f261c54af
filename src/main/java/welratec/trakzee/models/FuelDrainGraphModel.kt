/*
 * Gson model for fuel drain graph data, mapping snake_case JSON keys to a FuelInfo list, two unit
 * strings, maxspeed and the vehicle number.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class FuelDrainGraphModel(
    @SerializedName("fuel_info")
    val fuelInfo: ArrayList<FuelInfo>,
    @SerializedName("fuel_unit")
    val fuelUnit: String,
    @SerializedName("maxspeed")
    val maxspeed: Float,
    @SerializedName("speed_unit")
    val speedUnit: String,
    @SerializedName("vehicle_no")
    val vehicleNo: String
)
