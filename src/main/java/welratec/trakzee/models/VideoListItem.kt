/*
 * Gson model for one video channel, mapping channel id, name and video URL from snake_case keys;
 * each defaults to empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoListItem : Serializable {
    @Expose
    @SerializedName("channel_id")
    var channelId: String = ""

    @Expose
    @SerializedName("channel_name")
    var channelName: String = ""

    @Expose
    @SerializedName("video_url")
    var videoUrl: String = ""
}
