/*
 * Describes one chart for Gson to map from JSON: a list of chart values, the x-axis label and
 * unit, and the y1 and y2 labels and units. Flags mark a second y axis, sub data, and whether each
 * y axis holds time values.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets the whole object go through Java serialization. That only
 * succeeds if ChartValueObjectMode, the element type of the chartValue list, is serializable too.
 */
data class ChartDataObjectMode(
    @SerializedName("chart_value")
    val chartValue: ArrayList<ChartValueObjectMode> = ArrayList(),
    @SerializedName("dual_y_axis")
    val dualYAxis: Boolean,
    @SerializedName("sub_data_flag")
    val subDataFlag: Boolean,
    @SerializedName("x_label")
    val xLabel: String,
    @SerializedName("x_unit")
    val xUnit: String,
    @SerializedName("y1_label")
    val y1Label: String,
    @SerializedName("y1_time_flag")
    val y1TimeFlag: Boolean,
    @SerializedName("y1_unit")
    val y1Unit: String,
    @SerializedName("y2_label")
    val y2Label: String,
    @SerializedName("y2_time_flag")
    val y2TimeFlag: Boolean,
    @SerializedName("y2_unit")
    val y2Unit: String
) : Serializable
