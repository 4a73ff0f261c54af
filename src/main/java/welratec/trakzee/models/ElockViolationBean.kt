/*
 * Gson-mapped dashboard widget for e-lock violations: header, type, and chart data holding a total
 * plus labelled values.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ElockViolationBean {

    @SerializedName("widget_type")
    val widgetType = ""

    @SerializedName("widget_header")
    val widgetHeader = ""

    @SerializedName("chart_data")
    var chartData: ChartDataElockViolation? = null
        /**
         * Only Gson, through reflection, fills chartData; it stays null when the JSON omits it.
         */
        private set

    inner class ChartDataElockViolation {
        @SerializedName("total_violation")
        val totalViolation = ""

        @SerializedName("violation")
        val violation = ArrayList<Violation>()
    }

    inner class Violation {
        @SerializedName("value")
        var value = 0
            private set

        @SerializedName("label")
        val label = ""
    }
}
