/*
 * Holds one e-lock battery status widget parsed from JSON: the widget's id, header and type, a
 * chart payload and a table. Private setters on chartData and table leave them writable only from
 * inside the class or by reflection.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ElockBatteryStatusBean {
    @SerializedName("widget_id")
    var widgetId = 0

    @SerializedName("widget_header")
    val widgetHeader: String = ""

    @SerializedName("widget_type")
    val widgetType: String = ""

    @SerializedName("chart_data")
    var chartData: ChartDataElockBatteryStatus? = null
        private set

    @SerializedName("table")
    var table: Table? = null
        private set

    /**
     * Battery counts arrive as four bands in 25-point steps, plus total, a charging count and two
     * labels. Nothing here checks that the bands add up to total.
     */
    inner class ChartDataElockBatteryStatus {
        @SerializedName("per_25_to_50")
        var percentage25To50 = 0

        @SerializedName("per_50_to_75")
        var percentage50To75 = 0
            private set

        @SerializedName("per_75_to_100")
        var percentage75To100 = 0

        @SerializedName("per_0_to_25")
        var percentage0To25 = 0
            private set

        @SerializedName("total")
        var total = 0

        @SerializedName("charging")
        var charging = 0
            private set

        @SerializedName("charging_label")
        val chargingLabel: String = ""

        @SerializedName("battery_percent_label")
        val batteryPercentLabel: String = ""
    }
}
