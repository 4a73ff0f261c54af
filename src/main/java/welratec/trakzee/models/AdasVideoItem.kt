/*
 * Carries one video link that Gson parses from "video_url". It is empty when the key is missing.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdasVideoItem(
    @SerializedName("video_url")
    val videoUrl: String = ""
) : Serializable
