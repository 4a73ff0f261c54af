/*
 * Holds one dashboard widget's SOC chart data, id and header, which Gson maps from snake_case JSON
 * keys.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class DashboardSOCBean(

    @SerializedName("chart_data")
    val chartData: SOCChartData,
    @SerializedName("widget_id")
    val widgetId: Int = 0,
    @SerializedName("widget_header")
    val widgetHeader: String = ""
)
