/*
 * Carries a chart widget as read from JSON: a header, axis labels and an id, a list of x/y1
 * points, and an optional table.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class JobWithMostMissedPointsItem {

    @SerializedName("widget_header")
    val widgetHeader: String = ""

    @SerializedName("x_label")
    val xLabel: String = ""

    @SerializedName("y1_label")
    val y1Label: String = ""

    /**
     * The private setters leave writing to deserialization, so other code can only read these
     * values.
     */
    @SerializedName("widget_id")
    var widgetId: Int = 0
        private set

    @SerializedName("chartdata")
    val chartData: ArrayList<ChartData> = arrayListOf()

    @SerializedName("table")
    var table: Table? = null
        private set

    inner class ChartData : Serializable {

        @SerializedName("x")
        val x: String = ""

        @SerializedName("y1")
        var y1: Float = 0f
        private set
    }
}
