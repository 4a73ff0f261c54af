/*
 * Gson model of an image group, with a type label, the images, and counts read from the JSON
 * rather than from images.size.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Live2g4gImageItem(
    @SerializedName("counts")
    val counts: Int,
    @SerializedName("images")
    val images: ArrayList<Image>,
    @SerializedName("type")
    val type: String
) : Serializable
