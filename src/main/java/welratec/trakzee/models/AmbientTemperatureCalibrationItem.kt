/*
 * Holds a fuel level read from the JSON key "fuel_level", defaulting to -1, plus two calibration
 * flags that default to false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AmbientTemperatureCalibrationItem(
    @SerializedName("fuel_level")
    @Expose
    var fuelLevel: Int = -1,
    var isProperCalibrate: Boolean = false,
    var isProperCalibrateSensorTiltAngle: Boolean = false
) : Serializable
