/*
 * Holds one humidity calibration record that Gson maps to and from JSON, including its list of
 * HumidityVoltage voltage ranges.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HumidityCalibrationItem(
    @Expose
    @SerializedName("humidity_calibration_id")
    var humidityCalibrationId: Int = 0,

    @Expose
    @SerializedName("humidity_iframe_deleted_ids")
    var deletedIframeIds: String = "",

    @Expose
    @SerializedName("multiplication_factor")
    var multiplicationFactor: Double = 0.0,

    @Expose
    @SerializedName("connection_type")
    var connectedTypeId: Int = -1,

    @Expose
    @SerializedName("is_humidity_unit")
    var isHumidityUnit: Boolean = false,

    @Expose
    @SerializedName("humidity")
    var humidity: ArrayList<HumidityVoltage> = arrayListOf(),

    var isProperCalibrate: Boolean = false,

) : Serializable {
}
