/*
 * Gson-mapped sub-widget model holding a title, a description and two lists of nested info and
 * immobilize-type entries, serializable so it can be passed whole.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubWidgetV2(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("sub_widget_info")
    var subWidgetInfo: ArrayList<SubWidgetInfo> = arrayListOf(),
    @SerializedName("immobilize_type")
    var immobilizeType: ArrayList<ImmobilizeType> = arrayListOf(),
) : Serializable
