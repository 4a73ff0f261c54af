/*
 * Gson-mapped, serializable option whose showability is kept as text, defaulting to the string
 * "true" rather than a Boolean.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Options(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = "",
    @SerializedName("image") var image: String? = "",
    @SerializedName("is_showable") var isShowable: String = "true"
) : Serializable
