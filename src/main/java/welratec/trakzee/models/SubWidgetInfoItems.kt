/*
 * Holds one detail row of a sub-widget as mapped from JSON. Label, colour, value and unit are kept
 * as raw strings, as are rowType, drawableKey and currentStatus, which the code using this class
 * must interpret. isClickable is false unless the JSON sets it.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubWidgetInfoItems(
    @SerializedName("key_item")
    val keyItem: String = "",
    @SerializedName("label")
    val label: String = "",
    @SerializedName("label_color")
    val labelColor: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("unit")
    val unit: String = "",
    @SerializedName("row_type")
    val rowType: String = "",
    @SerializedName("drawable_key")
    val drawableKey: String = "",
    @SerializedName("is_clickable")
    val isClickable: Boolean = false,
    @SerializedName("current_status")
    val currentStatus: String = "",
) : Serializable
