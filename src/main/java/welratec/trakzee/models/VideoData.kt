/*
 * Gson model of a device's video setup: server addresses, stream settings, camera type and
 * features, and its channel list. It also holds plain fields that describe one chosen channel.
 * Alternate names let Gson accept either spelling of a key. @Expose only matters when Gson is
 * built to exclude fields without it; in that mode, fields lacking it are skipped.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoData : Serializable {
    @SerializedName("is_mdvr_server")
    var isMdvrServer = false

    @SerializedName("device_type")
    var deviceType: String = ""

    @Expose
    @SerializedName("total_chanel", alternate = ["total_channel"])
    var totalChannel = 0

    @Expose
    @SerializedName("broadcast_url")
    var broadcastUrl: String = ""

    @Expose
    @SerializedName("receiver_url")
    var receiverUrl: String = ""

    @Expose
    @SerializedName("streaming_server_ip", alternate = ["streaming_serevre_ip"])
    var streamingServer: String = ""

    @Expose
    @SerializedName("storage_server_ip")
    var storageServer: String = ""

    @SerializedName("device_model_id")
    var modelId: String = "0"

    @Expose
    @SerializedName("camera_type_id")
    var cameraTypeId = 0

    @Expose
    @SerializedName("camera_type_name")
    var cameraTypeName: String = ""

    @SerializedName("streaming_protocol")
    var streamingProtocol: String = ""

    @Expose
    @SerializedName("camera_feature")
    var cameraFeature: ArrayList<CameraFeature> = ArrayList()

    /**
     * The only nullable field; it stays null when the key is absent.
     */
    @Expose
    @SerializedName("camera_feature_ids")
    var cameraFeatureIds: String? = null

    @SerializedName("streaming_duration")
    var streamingDuration = 0

    @Expose
    @SerializedName("channel_list")
    var channelList: ArrayList<ChanelList> = ArrayList()

    //video details
    var videoUrl = ""
    var channelNumber: String = ""
    var channelTitle: String = ""
    /**
     * Defaults to true, so a new instance starts selected.
     */
    var isSelected: Boolean = true

    class CameraFeature : Serializable {
        @Expose
        @SerializedName("feature_id")
        var featureId = 0

        @Expose
        @SerializedName("feature_name")
        var featureName: String = ""
    }

    class ChanelList : Serializable {
        @Expose
        @SerializedName("channel_no")
        var channelNo = 0

        @Expose
        @SerializedName("channel_name")
        var channelName: String = ""
    }
}
