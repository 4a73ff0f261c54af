/*
 * Gson model for one battery chart point: running, idle and battery-percent readings kept as
 * strings, a charging flag, and a time given both as text and as milliseconds.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isTemp has no annotation, so Gson matches it by its own field name.
 */
data class ChartBatteryValue(
    @SerializedName(value = "running")
    val running: String = "0",

    @SerializedName(value = "idle")
    val idle: String = "0",

    @SerializedName(value = "battery_percent")
    val batteryPercent: String = "0",

    @SerializedName(value = "is_charging")
    var isCharging: Boolean = false,

    @SerializedName("date_time")
    val dateTime: String = "",

    @SerializedName("milis")
    val millis: Long = 0L,

    var isTemp: Boolean = false,
):Serializable
