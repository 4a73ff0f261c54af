/*
 * Holds an employee total whose value is an integer rather than text, with unit and label
 * defaulting empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TotalEmployee(
    @SerializedName("unit") val unit: String = "",
    @SerializedName("value") val value: Int = 0,
    @SerializedName("label") val label: String = ""
) : Serializable
