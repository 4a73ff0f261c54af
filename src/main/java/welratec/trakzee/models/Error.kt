/*
 * Describes one diagnostic trouble code entry with a title, subtitle, description items, possible
 * causes and symptoms, mapped from JSON by Gson and Java-serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The list parameters are nullable, so readers must handle null even though Kotlin callers get
 * empty lists by default.
 */
class Error(
    @SerializedName("dtc_description") val dtcDescription: ArrayList<DtcDescription>? = arrayListOf(),
    @SerializedName("possible_causes") val possibleCauses: ArrayList<String>? = arrayListOf(),
    @SerializedName("symptoms") val symptoms: ArrayList<String>? = arrayListOf(),
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("title") val title: String,
) : Serializable
