/*
 * Gson-mapped widget payload holding optional chart data plus header and type strings that default
 * to empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class ActiveElockStatusBean(
    @SerializedName("chart_data") val chartData: ChartDataActiveElockStatus? = null,
    @SerializedName("widget_header") val widgetHeader: String = "",
    @SerializedName("widget_type") val widgetType: String = ""
)
