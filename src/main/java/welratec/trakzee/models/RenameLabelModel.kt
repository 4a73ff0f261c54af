/*
 * Immutable name/value pair that Gson maps from the JSON keys name and value.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class RenameLabelModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
)
