/*
 * Gson model for one battery alert widget: its id, header, a total with its label, item and extra
 * label-value pairs, and an optional Table.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class BatteryAlertItem {
    @SerializedName("table")
    var table: Table? = null
        /**
         * Settable only inside the class; Gson fills it by reflection.
         */
        private set

    @SerializedName("widget_id")
    var widgetId = 0
        private set

    @SerializedName("widget_header")
    val widgetHeader = ""

    @SerializedName("total")
    val total = ""

    @SerializedName("total_label")
    val totalLabel = ""

    @SerializedName("item_label")
    val itemLabel = ""

    @SerializedName("item_value")
    val itemValue = ""

    @SerializedName("extra_label")
    val extraLabel = ""

    @SerializedName("extra_value")
    val extraValue = ""
}
