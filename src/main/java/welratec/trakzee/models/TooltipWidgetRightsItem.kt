/*
 * Groups a category's full TooltipWidget objects with its id, name, type and check state.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * index carries no JSON key annotation, and every field has a default, so a no-argument instance
 * is possible.
 */
data class TooltipWidgetRightsItem(

    @SerializedName("category_id")
    var categoryId: Int = 0,

    @SerializedName("category_name")
    var categoryName: String = "",

    @SerializedName("widget")
    var widget: ArrayList<TooltipWidget> = ArrayList(),

    var index: Int = 0,

    @SerializedName("is_check")
    var isCheck: Boolean=false,

    @SerializedName("widget_type")
    var widgetType: String = ""


) : Serializable
