/*
 * Holds a titled group of sub-widget rows mapped from JSON, where a missing description shows
 * "--". isExpanded has no JSON key, so it starts false and is only changed in code.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class SubWidgetInfo(
    @SerializedName("sub_title")
    val subTitle: String = "",
    @SerializedName("description")
    val description: String = "--",
    @SerializedName("sub_widget_info_item")
    var subWidgetInfoItems: ArrayList<SubWidgetInfoItems> = arrayListOf(),
    var isExpanded: Boolean = false
) : Serializable
