/*
 * Gson model for a battery chart response: one list of ChartBatteryValue points for usage and one
 * for battery percentage, plus label and value strings for the x, x1, y and y1 axes.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only batteryPercentage is a var, so it alone can be swapped for a new list after parsing.
 */
data class ChartBatteryUsage(
    @SerializedName("battery_usage_chart_value")
    val batteryUsage: ArrayList<ChartBatteryValue> = ArrayList(),

    @SerializedName(value = "battery_percentage_chart_value")
    var batteryPercentage: ArrayList<ChartBatteryValue> = arrayListOf(),

    @SerializedName(value = "x_label")
    val xLabel: String,

    @SerializedName(value = "x1_label")
    val x1Label: String,

    @SerializedName(value = "y_label")
    val yLabel: String,

    @SerializedName(value = "y1_label")
    val y1Label: String,

    @SerializedName(value = "x1_value")
    val x1Value: String,

    @SerializedName(value = "x_value")
    val xValue: String,

) : Serializable
