/*
 * Holds one dashboard status widget that Gson maps from JSON: optional fleet chart data, header
 * text and type.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class DashboardStatusBean(

    @SerializedName("chart_data")
    val chartData: ChartDataFleetStatus? = null,
    @SerializedName("widget_header")
    val widgetHeader: String = "",
    @SerializedName("widget_type")
    val widgetType: String = ""
)
