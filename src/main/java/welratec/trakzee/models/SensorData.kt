/*
 * One labeled sensor reading read from JSON, with a numeric value and optional value_text that
 * stays null when absent.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SensorData(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("image") val image: String = "",
    @SerializedName("label") val label: String = "",
    @SerializedName("value") val value: Int,
    @SerializedName("value_text") val valueText: String? = null
) : Serializable
