/*
 * Describes one category in a widget arrangement by id, name, type and check state.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike TooltipWidgetRightsItem, widget here holds bare integer ids rather than TooltipWidget
 * objects.
 */
data class TooltipWidgetArrangementItem(

    @SerializedName("category_id")
    var categoryId: Int = 0,

    @SerializedName("category_name")
    var categoryName: String = "",

    @SerializedName("widget")
    var widget: ArrayList<Int> = ArrayList(),

    @SerializedName("widget_type")
    var widgetType: String = "",

    @SerializedName("is_check")
    var isCheck: Boolean=false


) : Serializable
