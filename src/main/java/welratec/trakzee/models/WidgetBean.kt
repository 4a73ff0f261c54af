/*
 * Gson model for one widget: note, header, type, labels and widget data. It also holds optional
 * table, total, chart and read-more sections, which stay null unless set.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WidgetBean : Serializable {

    @SerializedName("note")
    val notes: String = ""

    @SerializedName("widget_header")
    val widgetHeader: String = ""

    /**
     * Unlike the val fields, widgetId and the nullable sections are var, so they can be reassigned
     * after parsing.
     */
    @SerializedName("widget_id")
    var widgetId: Int = 0

    @SerializedName("label")
    val labels: ArrayList<String> = ArrayList()

    @SerializedName("widget_type")
    val widgetType: String = ""

    @SerializedName("widget_data")
    val widgetData: List<WidgetData> = ArrayList()

    @SerializedName("table")
    var table: Table? = null

    @SerializedName("total")
    var total: Total? = null

    @SerializedName("chart_data")
    var chartData: ChartData? = null

    @SerializedName("read_more")
    var readMore: TableData? = null
}
