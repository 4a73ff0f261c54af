/*
 * Holds, as Gson reads it from JSON keys, a list of TireData entries together with fuel, speed,
 * temperature and tire pressure unit strings, a maxspeed value and a vehicle number; it is
 * Serializable so it can be passed whole.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TireGraphModel(
    @SerializedName("tire_data")
    val tireData: ArrayList<TireData>,

    @SerializedName("fuel_unit")
    val fuelUnit: String,

    @SerializedName("maxspeed")
    val maxspeed: Float,

    @SerializedName("speed_unit")
    val speedUnit: String,

    @SerializedName("temperarture_unit")
    val temperartureUnit: String,

    @SerializedName("vehicle_no")
    val vehicleNo: String,

    @SerializedName("tire_pressure_unit")
    val tirePressureUnit: String

) : Serializable {

}
