/*
 * Holds one set of temperature-calibration settings that Gson maps to and from JSON through the
 * @SerializedName keys. The class is also Java-Serializable. Every property has a default, so a
 * record can be built with no arguments.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TemperatureCalibration(
    @Expose
    @SerializedName("temperature_calibration_id")
    var temperatureCalibrationId: Int = 0,

    @Expose
    @SerializedName("temperature_iframe_deleted_ids")
    var temperatureIframeDeletedIds: String = "",

    @Expose
    @SerializedName("multiplication_factor")
    var multiplicationFactor: Double = 0.0,

    @Expose
    @SerializedName("is_temperature_unit")
    var isTemperatureUnit: Boolean = false,

    @Expose
    @SerializedName("temperature")
    var temperature: ArrayList<TemperatureVoltage> = arrayListOf(),

    var isProperCalibrate: Boolean = false,

    @Expose
    @SerializedName("input_scale")
    var inputScale: String = "",

    @Expose
    @SerializedName("output_scale")
    var outputScale: String = "",

    @Expose
    @SerializedName("calibration_consideration")
    var calibrationConsideration: String = "BETWEEN",

    @Expose
    @SerializedName("min_limit")
    var minLimit: String = "",

    @Expose
    @SerializedName("max_limit")
    var maxLimit: String = "",

    @Expose
    @SerializedName("duration")
    var duration: Int = 0,

    @Expose
    @SerializedName("port_battery")
    var portBattery: Int = 0,

    @Expose
    @SerializedName("battery_unit")
    var batteryUnit: Int = 0
) : Serializable
