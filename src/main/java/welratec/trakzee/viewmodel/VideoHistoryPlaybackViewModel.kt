/*
 * Holds the selected playback window and channel as mutable properties and turns them into three
 * server requests whose outcomes are posted to separate LiveData. The history stream and download
 * requests read startTime, endTime and channelId when they run, so callers set these first. Each
 * request runs in viewModelScope and posts a Result, including Result.Error for any thrown
 * exception.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import welratec.trakzee.models.AdasVideoItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VideoData

class VideoHistoryPlaybackViewModel : BaseViewModel() {
    var startTime = ""
    var endTime = ""
    /**
     * Sent as-is by the stream and download requests until a caller replaces it.
     */
    var channelId = "-1"
    /**
     * Filled only by loadChannels, which appends and never clears, so each call adds its channels
     * after any already present.
     */
    val spinnerItems = ArrayList<SpinnerItem>()
    val streamLinkLiveData = MutableLiveData<welratec.trakzee.base.Result<AdasVideoItem>>()
    val downloadLiveData = MutableLiveData<welratec.trakzee.base.Result<String>>()
    val stopLiveData = MutableLiveData<welratec.trakzee.base.Result<JsonObject>>()

    /**
     * The channelId parameter shadows the property here, so the stop request uses the caller's
     * value rather than the selected channel.
     */
    fun stopVideoHistoryStreaming(vehicleId: Int, imeiNo: Long, deviceType: String, channelId: String) {
        viewModelScope.launch {
            try {
                val response = getVtsService().stopVideoHistoryStreaming(
                    buildRequestObject(
                        "video_type" to "stop",
                        "imei_no" to imeiNo,
                        "vehicle_id" to vehicleId,
                        "channel_id" to channelId,
                        "history_list_playback" to true,
                        "request_id" to 0,
                        "device_type" to deviceType,
                        "event_by" to "close"
                    )
                )
                stopLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                stopLiveData.value = welratec.trakzee.base.Result.Error(e)
            }
        }
    }

    /**
     * For example, a channel numbered 2 becomes a SpinnerItem with the text "2" and that channel's
     * name.
     */
    fun loadChannels(chanelList: ArrayList<VideoData.ChanelList>) {
        chanelList.forEach {
            spinnerItems.add(
                SpinnerItem(
                    it.channelNo.toString(),
                    it.channelName
                )
            )
        }
    }

    fun downloadHistoryPlayback(vehicleId: Int, imeiNo: Long) {
        viewModelScope.launch {
            try {
                val response = getVtsService().getHistoryPlaybackDownloadLink(
                    buildRequestObject(
                        "video_type" to "history",
                        "imei_no" to imeiNo,
                        "start_time" to startTime,
                        "end_time" to endTime,
                        "vehicle_id" to vehicleId,
                        "channel_id" to channelId,
                        "download" to true
                    )
                )

                // Success needs both a success flag and non-null data, yet the posted value is the
                // message text; a successful response with a null message posts an empty string.
                if (response.isSuccess() && response.data != null) {
                    val message = response.message ?: ""
                    downloadLiveData.value = Result.Success(message)
                } else {
                    // When the message is null, the posted error's exception also carries a null
                    // message.
                    val errorMsg = response.message
                    downloadLiveData.value = Result.Error(IllegalStateException(errorMsg))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                downloadLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Unlike the stop call, this reads the window and channel from the properties, so a later
     * change to them affects only requests made afterwards.
     */
    fun getStreamingVideoLink(vehicleId: Int, imeiNo: Long, modelId: Int, deviceType: String) {
        viewModelScope.launch {
            try {
                val response = getVtsService().fetchHistoryPlaybackStreamingLink(
                    buildRequestObject(
                        "video_type" to "history",
                        "imei_no" to imeiNo,
                        "start_time" to startTime,
                        "end_time" to endTime,
                        "vehicle_id" to vehicleId,
                        "channel_id" to channelId,
                        "model_id" to modelId,
                        "device_type" to deviceType
                    )
                )
                streamLinkLiveData.value = response.toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                streamLinkLiveData.value = welratec.trakzee.base.Result.Error(e)
            }
        }
    }
}
