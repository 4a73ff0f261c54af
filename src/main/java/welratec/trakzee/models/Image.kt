/*
 * Holds one image record that Gson fills from JSON with snake_case keys, and it can be passed
 * along through Java serialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Image(
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("channel_name")
    val channelName: String,
    @SerializedName("image_caption")
    val imageCaption: String,
    @SerializedName("image_url")
    val imageUrl: String
): Serializable
