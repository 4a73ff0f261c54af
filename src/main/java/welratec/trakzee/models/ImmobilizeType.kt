/*
 * A label/value pair read from JSON by Gson; both default to empty strings.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ImmobilizeType(
    @SerializedName("label")
    val label: String = "",
    @SerializedName("value")
    val value: String = "",
) : Serializable
