/*
 * Carries one widget's data as Gson maps it from JSON keys: optional chart data, header text,
 * widget type, numeric id and a list of tables.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class JobInformationBean(

    @SerializedName("chart_data")
    val chartData: ChartDataJobInformation? = null,

    @SerializedName("widget_header")
    val widgetHeader: String = "",

    @SerializedName("widget_type")
    val widgetType: String = "",

    @SerializedName("widget_id")
    val widgetId: Int = 0,

    @SerializedName("table")
    val table: ArrayList<Table> = arrayListOf(),
)
