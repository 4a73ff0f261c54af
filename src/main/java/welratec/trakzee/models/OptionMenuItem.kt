/*
 * Gson-mapped, serializable menu entry whose image is filled from either the JSON "image" field or
 * its "key" field.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OptionMenuItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String = "",
    @SerializedName(value = "image", alternate = ["key"]) val image: String = "",
    @SerializedName("is_visible") val isVisible: Boolean = false
) : Serializable
