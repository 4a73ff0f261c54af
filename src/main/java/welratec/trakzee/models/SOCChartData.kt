/*
 * Describes one chart read from JSON through the @SerializedName keys: the chartValue series, axis
 * labels and units, and flags for a second y axis, time-valued y axes and sub data.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Only chartValue has a default, an empty list, so code that builds one directly must pass every
 * other field.
 */
data class SOCChartData(

    @SerializedName("chart_value")
    val chartValue: ArrayList<ChartValueSOC> = ArrayList(),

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
)
