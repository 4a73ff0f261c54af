/*
 * Describes one OBD parameter by id, label, name, value and code; every field has a default, so
 * Gson can use the no-arg constructor and absent keys keep these defaults.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ObdParameterData(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("label") var label: String? = "",
    @SerializedName("name") var name: String? = "",
    @SerializedName("value") var value: String? = "",
    @SerializedName("code") var code: String? = "",
) : Serializable
