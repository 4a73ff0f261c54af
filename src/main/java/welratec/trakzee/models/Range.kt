/*
 * Describes a band from min to max with a percentage, a type and its language-specific type text,
 * read from JSON by Gson.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Range(
    @SerializedName("max")
    val max: Double,
    @SerializedName("min")
    val min: Double,
    @SerializedName("percentage")
    val percentage: Double,
    @SerializedName("type")
    val type: String,
    @SerializedName("type_langwise")
    val typeLangwise: String
) : Serializable
