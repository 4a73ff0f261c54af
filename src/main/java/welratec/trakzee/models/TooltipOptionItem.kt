/*
 * Describes one tooltip option that Gson reads from JSON. Every field has a default, so a
 * no-argument constructor exists.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TooltipOptionItem(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("key")
    val key: String = "",

    @SerializedName("label")
    val label: String = "",

    @SerializedName("is_visible")
    val isVisible: Boolean = false
) : Serializable
