/*
 * Gson model of a vehicle halt area widget: optional chart data plus header and type strings,
 * empty by default.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class VehicleHaltAreaWidgetBean(
    @SerializedName("chart_data")
    val chartData: ChartDataVehicleHaltArea? = null,
    @SerializedName("widget_header")
    val widgetHeader: String = "",
    @SerializedName("widget_type")
    val widgetType: String = ""
)
