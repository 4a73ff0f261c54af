/*
 * Builds a snapshot request that Gson serializes under the keys in @SerializedName. Every value is
 * a String with a default, so unset fields still serialize as text.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class SnapShotRequestParam {

    @SerializedName("requestTime")
    var requestTime: String = "0"

    @SerializedName("imei_no")
    var imeiNo: String = "0"

    /**
     * The default channel stays the text 01 so its leading zero survives serialization.
     */
    @SerializedName("channel")
    var channelNo: String = "01"

    @SerializedName("camera_type")
    var cameraType: String = ""

    @SerializedName("device_type")
    var deviceType: String = ""

    @SerializedName("model_id")
    var modelId: String = "0"

    @SerializedName("time")
    var time: String = ""

    @SerializedName("ip_device_media_service")
    var deviceMediaServiceIp: String = ""

    @SerializedName("video_type")
    var videoType: String = ""

    @SerializedName("event_by")
    var eventBby: String = ""

    @SerializedName("topic_name")
    var topicName: String = ""
}
