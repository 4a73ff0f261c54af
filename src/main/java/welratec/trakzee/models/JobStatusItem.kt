/*
 * Serializable Gson model for one dashboard widget: its header, id, zone label, zone list and
 * optional chart data. ChartData holds the segments as Data entries along with a vehicle total and
 * its label. Each Data entry carries a segment's label, colours, count, percentage, clickability
 * and optional table. Fields with private setters or val declarations cannot be changed by
 * callers, so in practice they take their values only from deserialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class JobStatusItem : Serializable {
    @SerializedName("widget_header")
    val widgetHeader = ""
    @SerializedName("widget_id")
    var widgetId = 0
        private set

    @SerializedName("zone_label")
    val zoneLabel = ""

    @SerializedName("chart_data")
    var chartData: ChartData? = null
        private set

    @SerializedName("zone_list")
    val zoneList = ArrayList<DefaultItem>()

    inner class Data : Serializable {

        @SerializedName("label")
        val label: String

        @SerializedName("bgcolor")
        val bgColor: String

        @SerializedName("count")
        var count: Int = 0
            private set

        @SerializedName("percentage")
        var percentage: Double = 0.toDouble()
            private set

        @SerializedName("isClickable")
        var isClickable: Boolean = false
            private set

        @SerializedName("color")
        val color:String = "#000000"

        @SerializedName("data_table")
        var dataTable: Table? = null
            private set

        // Both vals must be assigned in the constructor. Empty strings are only initial values
        // until the fields are filled from JSON.
        init {
            label = ""
            bgColor = ""
        }
    }

    inner class ChartData : Serializable {

        @SerializedName("data")
        val data = ArrayList<Data>()

        @SerializedName("total_vehicle")
        var totalVehicle: Int = 0
            private set

        @SerializedName("total_label")
        val totalLabel = ""

    }
}
