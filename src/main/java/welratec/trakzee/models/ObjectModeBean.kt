/*
 * Carries one widget's data, mapped by Gson through each backing field's SerializedName; chart
 * data, table and employee totals are nullable, while note, header and id are not.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ObjectModeBean(
    @field:SerializedName("chart_data")
    val chartData: ChartDataObjectMode? = null,

    @field:SerializedName("note")
    val note: String,

    @field:SerializedName("widget_header")
    val widgetHeader: String,

    @field:SerializedName("widget_id")
    val widgetId: Int,

    @field:SerializedName("table")
    val table: Table? = null,

    @field:SerializedName("total_employee")
    val totalEmployee: TotalEmployee? = null,

    ):Serializable
