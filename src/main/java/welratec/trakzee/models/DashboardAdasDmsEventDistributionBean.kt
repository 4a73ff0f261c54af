/*
 * Holds one dashboard widget's chart entries, header and type, with empty defaults for keys
 * missing from JSON.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class DashboardAdasDmsEventDistributionBean(

    @SerializedName("chart_data")
    val chartData: ArrayList<ChartAdasDmsEventDistribution> = arrayListOf(),

    @SerializedName("widget_header")
    val widgetHeader: String = "",

    @SerializedName("widget_type")
    val widgetType: String = ""

)
