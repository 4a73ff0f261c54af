/*
 * Describes one fuel price widget: its id, header, x and y labels, petrol and diesel labels, and
 * the FuelWidgetData entries it shows.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, which gives a no-argument constructor; widgetData starts as an
 * empty mutable list.
 */
data class FuelPriceItem(
    @SerializedName("widget_data") val widgetData: ArrayList<FuelWidgetData> = ArrayList(),
    @SerializedName("widget_id") val widgetId: Int = 0,
    @SerializedName("widget_header") val widgetHeader: String = "",
    @SerializedName("x_label") val xLabel: String = "",
    @SerializedName("y_label") val yLabel: String = "",
    @SerializedName("petrol_label") val petrolLabel: String = "",
    @SerializedName("diesel_label") val dieselLabel: String = ""
) : Serializable
