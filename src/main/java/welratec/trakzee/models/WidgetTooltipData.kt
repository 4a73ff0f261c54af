/*
 * Describes one widget with its optional sub-widgets, nested widgets, seat data and table, filled
 * from JSON keys named in each SerializedName annotation. Fields without that annotation, such as
 * widgetStatusValue and vehicleName, use their own names as JSON keys.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so absent JSON keys keep these values. Serializable works only if
 * the nested SubWidget, Widgets, SeatData and Table types are serializable too.
 */
data class WidgetTooltipData(
    @SerializedName("refreshable")
    var refreshable: Boolean = false,
    @SerializedName("refresh_interval")
    var refreshInterval: Long = 0,
    @SerializedName("category_id")
    var categoryId: Int = 0,
    @SerializedName("label")
    var label: String = "",
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("sub_widgets")
    var subWidget: ArrayList<SubWidget>? = arrayListOf<SubWidget>(),
    @SerializedName("widgets")
    var widgets: ArrayList<Widgets>? = arrayListOf<Widgets>(),
    @SerializedName("mobile_widget_type_id")
    val mobileWidgetTypeId: Int = 0,
    @SerializedName("widget_header")
    val widgetHeader: String? = "",
    @SerializedName("widget_id")
    val widgetId: Int = 0,
    @SerializedName("widget_type")
    val widgetType: String? = "",
    @SerializedName("widget_type_id")
    val widgetTypeId: Int =0,
    var widgetStatusValue: Boolean = false,
    var vehicleName: String? = "",
    @SerializedName("seat_data")
    var seatData: ArrayList<SeatData>? = arrayListOf<SeatData>(),
    @SerializedName("table")
    val table: Table? = null
) : Serializable
