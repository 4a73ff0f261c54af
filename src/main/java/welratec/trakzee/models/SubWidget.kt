/*
 * Holds one sub-widget record, with an id, a label and a colour string, mapped from JSON by Gson;
 * absent keys keep their defaults.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubWidget(
    @SerializedName("sub_widget_id")
    var subWidgetId: Int = 0,
    @SerializedName("label")
    var label: String = "",
    @SerializedName("color")
    var color: String = ""
) : Serializable
