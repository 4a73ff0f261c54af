/*
 * Holds the fleet usage dashboard widget read from JSON: its header, its type, three distance or
 * time summaries and chart data.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class DashboardFleetUsageBean {

    @SerializedName("widget_header")
    val widgetHeader: String = ""

    @SerializedName("widget_type")
    val widgetType: String = ""

    /**
     * These four stay null when their key is absent, so readers must check for null. Their private
     * setters stop other code from assigning them.
     */
    @SerializedName("total_distance")
    var totalDistance: TotalDistance? = null
        private set

    @SerializedName("avg_distance")
    var avgDistance: AvgDistance? = null
        private set

    @SerializedName("avg_driving_time")
    var avgDrivingTime: AvgDrivingTime? = null
        private set

    @SerializedName("chart_data")
    var chartData: ChartData? = null
        private set
}
