/*
 * Holds one battery health analyzer widget parsed from JSON; its chart and table parts default to
 * null and its text fields to empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class BatteryHealthAnalyzerBean(
    @SerializedName("chart_data")
    val chartData: ChartDataBatteryHealthAnalyzer? = null,

    @SerializedName("widget_header")
    val widgetHeader: String = "",

    @SerializedName("widget_type")
    val widgetType: String = "",

    @SerializedName("table")
    val table: Table? = null,

    @SerializedName("widget_id")
    val widgetId: Int = 0
)
