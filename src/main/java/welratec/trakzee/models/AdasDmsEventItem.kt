/*
 * Gson model for an event chart widget: header, id, axis labels, a list of x/y1 points and an
 * optional table, with setters kept private so values come only from deserialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdasDmsEventItem {
    @SerializedName("widget_header")
    val widgetHeader: String = ""

    @SerializedName("widget_id")
    var widgetId: Int = 0
        private set

    @SerializedName("x_label")
    val xLabel: String = ""

    @SerializedName("y1_label")
    val y1Label: String = ""

    /**
     * Gson accepts either chart_data or chartdata as the key for this list; without either it
     * stays empty.
     */
    @SerializedName(value = "chart_data", alternate = ["chartdata"])
    val chartData = ArrayList<ChartData>()

    @SerializedName(value = "table")
    var table: Table? = null
        private set

    inner class ChartData : Serializable {
        @SerializedName("x")
        val x: String = ""

        @SerializedName("y1")
        var y1: Float = 0F
            private set
    }
}
