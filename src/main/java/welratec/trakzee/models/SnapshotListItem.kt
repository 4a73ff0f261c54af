/*
 * Describes one channel's snapshot, giving its id, name and URL. Each field defaults to empty when
 * Gson finds no key.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SnapshotListItem: Serializable {

    @SerializedName("channel_id")
    @Expose
    var channelId: String = ""

    @SerializedName("channel_name")
    @Expose
    var channelName: String = ""

    @SerializedName("snapshot_url")
    @Expose
    var snapshotUrl: String = ""
}
