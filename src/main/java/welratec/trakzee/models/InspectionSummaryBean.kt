/*
 * Groups one inspection chart payload with its header and type text as parsed from JSON; chartData
 * stays null when absent.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class InspectionSummaryBean(
    @SerializedName("chart_data")
    val chartData: InspectionSummary? = null,
    @SerializedName("widget_header")
    val widgetHeader: String = "",
    @SerializedName("widget_type")
    val widgetType: String = "",
)
