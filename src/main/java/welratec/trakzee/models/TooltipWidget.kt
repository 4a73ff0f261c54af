/*
 * Holds one widget's id, name and checkable flag mapped from snake_case JSON keys, plus an
 * unannotated isCheck flag defaulting false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TooltipWidget(

    @SerializedName("widget_id")
    var widgetId: Int = 0,

    @SerializedName("widget_name")
    var widgetName: String = "",

    @SerializedName("is_checkable")
    var isCheckable: Boolean=true,

    var isCheck: Boolean=false

) : Serializable
