/*
 * Holds a value and its unit, a colour string for each, and a progress number, all read from JSON
 * keys by Gson.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ExtraValues(
    @SerializedName("value") val value: String = "",
    @SerializedName("value_color") val valueColor: String = "",
    @SerializedName("unit") val unit: String = "",
    @SerializedName("unit_color") val unitColor: String = "",
    @SerializedName("progress") val progress: Double = 0.0,
) : Serializable
