/*
 * Models one dashboard widget entry as parsed from JSON through Gson's field names, together with
 * the chart points it can carry. The same object is Serializable and also serves as an ITableData
 * row source. The companion object supplies fixed column headers for a temperature table.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import java.util.ArrayList
import welratec.trakzee.R

/**
 * Every property has a default, so a missing JSON key leaves its default. Callers must still
 * handle null for yLabel, xLabel, fuelPrice and total. The list and extra fields are var, so
 * callers can replace them after parsing.
 */
data class Widgets(
    @SerializedName("unit")
    val unit: String = "",

    @SerializedName("widget_id")
    val widgetId: Int = 0,

    @SerializedName("sub_widget_id")
    val subWidgetId: Int = 0,

    @SerializedName("key_item")
    val keyItem: String = "",
    @SerializedName("percentage")
    val percentage: Int = 0,
    @SerializedName("label")
    val label: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("label_color")
    val labelColor: String = "",
    @SerializedName("value_color")
    val valueColor: String = "",
    @SerializedName("value_id")
    val valueId: Int = 0,
    @SerializedName("is_clickable")
    val isClickable: Boolean = false,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("y_label")
    val yLabel: String? = "",
    @SerializedName("x_label")
    val xLabel: String? = "",
    @SerializedName("fuel_price")
    val fuelPrice: FuelPrice? = null,
    @SerializedName("chart_value")
    var chartData: ArrayList<ChartValue> = arrayListOf(),
    @SerializedName("documents")
    var documents: ArrayList<TrailerDocument> = arrayListOf(),
    @SerializedName("is_elock_unlock_visible")
    var isElockUnlockVisible: Boolean = false,
    @SerializedName("extra_label")
    var extraLabel: String = "",
    @SerializedName("extra_value")
    var extraValue: String = "",
    @SerializedName("extra_unit")
    var extraUnit: String = "",
    @SerializedName("total")
    val total: String? = "0",
) : Serializable, ITableData {
    // Returns a new empty list on each call, so this model contributes no table rows.
    override fun getTableRowData(): ArrayList<TableRowData> = arrayListOf()

    companion object {
        // Builds two headers, port and value, each 200 wide and centered.
        fun getTemperatureTitleItems(context: Context): ArrayList<TitleItem> = arrayListOf<TitleItem>().apply {
            // Gravity.CENTER already contains CENTER_VERTICAL, so the OR still yields CENTER.
            this.add(TitleItem(context.getString(R.string.port), 200, false, Gravity.CENTER.or(
                Gravity.CENTER_VERTICAL)))
            this.add(TitleItem(context.getString(R.string.value), 200, false, Gravity.CENTER.or(Gravity.CENTER_VERTICAL)))
        }
    }

    // Must stay Serializable because Widgets holds a list of these, and serializing a Widgets
    // would otherwise fail. Running and idle are strings that default to "0".
    data class ChartValue(
        @SerializedName("running")
        val running: String = "0",
        @SerializedName("idle")
        val idle: String = "0",
        @SerializedName("date_time")
        val dateTime: String = "",
        @SerializedName("milis")
        val millis: Long = 0
    ) : Serializable
}
