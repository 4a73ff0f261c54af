/*
 * Holds a toll tax widget parsed from JSON by Gson: its header, vehicle count, total and total
 * label.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TollTaxWidgetBean : Serializable {
    @SerializedName("widget_id")
    private var widgetId = 0

    @SerializedName("widget_header")
    val widgetHeader = ""

    @SerializedName("total_vehicle")
    var totalVehicle = 0

    @SerializedName("total")
    var total = 0

    @SerializedName("total_label")
    var totalCostLabel = ""

    /**
     * Exposes widgetId for reading only, since its field is private.
     */
    fun getWidgetId() = widgetId
}
