/*
 * Holds one fuel-sensor reading as decoded by Gson, with each property bound to its JSON key
 * through @SerializedName rather than its Kotlin name. Many measured values stay as strings, such
 * as voltage, angle, temperature, impurity and fuel percentage, so callers must parse them.
 * Defaults such as "", "0.0", 0.0 and "NA" stand in for data that is absent.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * isHistoryData is the only var, so code can mark a reading as history after decoding. Every other
 * field is fixed, and changing one needs copy().
 */
data class FuelData(
    @SerializedName("algorithm")
    val algorithm: String,

    @SerializedName("datetime")
    val datetime: String,

    @SerializedName("event")
    val event: String? = null,

    @SerializedName("event_value")
    val eventValue: String? = null,

    @SerializedName("ignition")
    val ignition: String,

    @SerializedName("pwr")
    val pwr: String = "",

    @SerializedName("object_battery")
    val objectBattery: Double = 0.0,

    @SerializedName("device_battery")
    val deviceBattery: Double = 0.0,

    @SerializedName("index")
    val index: Int,

    @SerializedName("maxspeed")
    val maxspeed: Int,

    @SerializedName("militime")
    val militime: Long,

    @SerializedName("rawdata")
    val rawdata: String,

    @SerializedName("speed")
    val speed: Double,

    @SerializedName("unit")
    val unit: String,

    @SerializedName("userdatetime")
    val userdatetime: String,

    @SerializedName("voltage")
    val voltage: String = "0.0",

    @SerializedName("amb_temp")
    val ambientTemperature: String = "",

    @SerializedName("impurity")
    val fuelImpurity: String = "",

    @SerializedName("angle")
    val angle: String = "",

    @SerializedName("distance")
    val distance: Double = 0.0,

    @SerializedName("location")
    val location: String = "",

    @SerializedName("history")
    var isHistoryData: Boolean = false,

    @SerializedName("gps_port_value")
    val gpsPort: String = "",

    @SerializedName("error_message")
    val errorMessage: String = "",

    @SerializedName("ble_bettry_voltage")
    val bleBatteryVoltage: String = "NA",

    @SerializedName("humidity")
    val humidity: String = "NA",

    @SerializedName("fuel_percentage")
    val fuelPercentage: String = "",


    )
