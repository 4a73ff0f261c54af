/*
 * Gson-mapped channel record pairing a channel_id with a channel_name, both defaulting to empty
 * strings.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChannelItem(
    @SerializedName("channel_id") var channelId: String = "",
    @SerializedName("channel_name") var channelName: String = "",
) : Serializable
