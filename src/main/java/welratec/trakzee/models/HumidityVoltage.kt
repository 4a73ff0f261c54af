/*
 * Holds one voltage range, voltageFrom to voltageTo, paired with a humidity value, as one entry in
 * HumidityCalibrationItem.humidity.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property temperatureIframeId carries the JSON key humidity_iframe_id; all fields are Int and
 * default to 0.
 */
data class HumidityVoltage(

    @Expose
    @SerializedName("humidity_iframe_id")
    var temperatureIframeId: Int = 0,

    @Expose
    @SerializedName("voltage_from")
    var voltageFrom: Int = 0,

    @Expose
    @SerializedName("voltage_to")
    var voltageTo: Int = 0,

    @Expose
    @SerializedName("humidity")
    var humidity: Int = 0,
) : Serializable {
}
