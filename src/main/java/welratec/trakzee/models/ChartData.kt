/*
 * Gson model for a chart description: flags for a second y axis, sub data and time-valued y axes,
 * an optional Table, label and unit strings for x, y1 and y2, and the list of ChartValue points.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ChartData {
    /**
     * Private setters keep these flags read-only to other code, while Gson writes the backing
     * fields directly.
     */
    @SerializedName("dual_y_axis")
    var dualYAxis: Boolean = false
        private set

    @SerializedName("sub_data_flag")
    var subDataFlag: Boolean = false
        private set

    @SerializedName("table")
    var table: Table? = null
        private set

    @SerializedName("y1_time_flag")
    var y1TimeFlag: Boolean = false
        private set

    @SerializedName("y2_time_flag")
    var y2TimeFlag: Boolean = false
        private set

    @SerializedName(value = "x_label")
    val xLabel: String = ""

    @SerializedName(value = "x_unit")
    val xUnit: String = ""

    @SerializedName(value = "y1_label")
    val y1Label: String = ""

    @SerializedName(value = "y1_unit")
    val y1Unit: String = ""

    @SerializedName(value = "y2_label")
    val y2Label: String = ""

    @SerializedName(value = "y2_unit")
    val y2Unit: String = ""

    @SerializedName(value = "chart_value")
    val chartValue: List<ChartValue> = ArrayList()
}
