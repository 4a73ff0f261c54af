/*
 * Pairs a category name and integer value with optional fill and stroke colours.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * name and value have no defaults, so there is no no-argument constructor. Gson then builds
 * objects without running it, and the colour defaults do not apply to parsed objects.
 */
class GeofenceCategoryModel (@SerializedName("name")
                             val name: String,

    @SerializedName("value")
    val value: Int,

    @SerializedName("fill_color")
    var fillColor: String = "",

    @SerializedName("stroke_color")
    var strokeColor: String = ""

)
