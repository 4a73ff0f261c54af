/*
 * Pairs a geometry with its attributes, as Gson reads one JSON feature.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class Feature(
    @SerializedName("geometry") val geometry: Geometry,
    @SerializedName("attributes") val attributes: Attributes,
)
