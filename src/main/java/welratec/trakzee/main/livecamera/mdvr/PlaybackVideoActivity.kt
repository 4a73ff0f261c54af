/*
 * Lists the recorded video files that a vehicle camera channel stored within a time range, and
 * starts playback of the one the user picks. onCreate reads the vehicle, channel and range from
 * the intent extras. requestHistoryList then asks the server for a file list and keeps its
 * REQUEST_ID. getVideoHistoryFileList polls that request on an IO thread and turns each returned
 * file into a list item whose stream URL comes from buildPlaybackUrls. Once files arrive or the
 * attempts run out, the list or a no-data view is shown on the main thread. Picking an item sends
 * a playback request and, on success, opens LiveVideoLandscapeActivity.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.Pair

import welratec.trakzee.adapter.PlaybackVideoAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityPlaybackVideoBinding
import welratec.trakzee.models.PlaybackVideoListItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

class PlaybackVideoActivity :
    BaseActivity<ActivityPlaybackVideoBinding>(ActivityPlaybackVideoBinding::inflate),
    PlaybackVideoAdapter.OnVideoClickListener {

    /**
     * These values default to 0 when the extra is absent. imeiNo is embedded in every stream path
     * built by buildPlaybackUrls.
     */
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0
    private var rangeFrom: Long = 0
    private var rangeTo: Long = 0
    /**
     * Assigned only when the intent carries extras. Its videoData supplies both the storage server
     * used by the requests and the streaming server used in URLs.
     */
    private lateinit var singleVehicleOptionItem: SingleVehicleOptionItem
    private lateinit var playbackVideoAdapter: PlaybackVideoAdapter
    private var playbackVideoList: ArrayList<PlaybackVideoListItem> = arrayListOf()
    private var channelName: String = ""
    private var channelNumber: String = ""
    private var channelReceiverUrl: String = ""
    private var channelCameraType: String = ""
    /**
     * requestId, retryCount and hasFileList are shared state between requestHistoryList and the
     * polling loop. They are never reset, so polling runs once per activity instance.
     */
    private var requestId = 0
    private var retryCount = 0
    private var hasFileList = false
    /**
     * Holds the poll requests and their delay timers, so onDestroy can cancel any that are still
     * pending.
     */
    private val disposables = CompositeDisposable()

    override fun getDefaultActionItem() = UserActionItem(
        "Playback Video Screen"
    )

    /**
     * Without a network connection no request is sent, and the user is sent to the network
     * settings instead.
     */
    override fun onVideoSelected(liveVideoItem: PlaybackVideoListItem) {
        if (isNetworkAvailable()) {
            startPlayback(liveVideoItem)
        } else openNetworkSettings()
    }

    // Shared method to build playback URLs
    private fun buildPlaybackUrls(channelNum: String, fromTime: Long, urlType: VideoType): Pair<String, String> {
        val type = if (urlType == VideoType.HLS) "_hi" else ""
        val streamPath = "live_${imeiNo}_${channelNum}_00_${fromTime}${type}"

        // This local value shadows the field of the same name, so the field passed on to playback
        // is left unchanged.
        val channelReceiverUrl = if (urlType == VideoType.HLS) {
            "http://${singleVehicleOptionItem.videoData!!.streamingServer}/${streamPath}.m3u8"
        } else {
            "rtmp://${singleVehicleOptionItem.videoData!!.streamingServer}/live/${streamPath}"
        }

        return Pair(channelReceiverUrl, streamPath)
    }

    enum class VideoType {
        HLS, RTMP
    }

    // Polls the file list of the history request, at most a few times, until files arrive
    private fun getVideoHistoryFileList() {
        // retryCount is incremented before the check, so calls 1 to 5 send requests and the sixth
        // call shows the list. A call made after files have arrived also shows the list.
        if (++retryCount <= 5 && !hasFileList) {
            disposables.add(vtsService.getVideoHistoryFileList(requestId, sessionHelper.userId)
                .subscribeOn(Schedulers.io())
                .onErrorReturn {
                    // A failed call becomes an empty response instead of an error. The stream then
                    // still completes, and doOnComplete schedules the next attempt.
                    ApiResponse.emptyResponse()
                }
                .flatMap { response ->
                    if (response.isSuccess()) {
                        response.data?.let { data ->
                            if (data.has("FILE_LIST")) {
                                val fileListArray = data.getAsJsonArray("FILE_LIST")
                                if (fileListArray.size() > 0) {
                                    // This flag is set before the recursive call below, so that
                                    // call takes the else branch and displays the list instead of
                                    // polling again.
                                    hasFileList = true
                                    for (fileInfo in fileListArray) {
                                        val fileObj = fileInfo.asJsonObject
                                        // The channel is zero-padded to two digits, for example 3
                                        // becomes "03", to match the channel part of the stream
                                        // path.
                                        val channelId = String.format(Locale.ENGLISH, "%02d", fileObj["channel_id"].asInt)
                                        val fromTime = fileObj["from_time"].asLong

                                        // The RTMP URL is stored as videoUrl, and the bare stream
                                        // path as channelStatusUrl. videoData is non-null here
                                        // because polling starts only from the videoData branch in
                                        // onCreate.
                                        val hlsStreamingUrlData = buildPlaybackUrls(channelId, fromTime, VideoType.RTMP)

                                        playbackVideoList.add(
                                            PlaybackVideoListItem(
                                                duration = fileObj["duration"].asString,
                                                fromDateTime = fileObj["from_date_time"].asString,
                                                toDateTime = fileObj["to_date_time"].asString,
                                                fileName = fileObj["filename"].asString,
                                                fromTime = fileObj["from_time"].asLong,
                                                toTime = fileObj["to_time"].asLong,
                                                videoUrl = hlsStreamingUrlData.first,
                                                channelNumber = String.format(
                                                    Locale.ENGLISH,
                                                    "%02d",
                                                    fileObj["channel_id"].asInt
                                                ),
                                                channelStatusUrl = hlsStreamingUrlData.second
                                            )
                                        )
                                    }
                                    // This call only finishes the loop. It sees hasFileList set
                                    // and posts the list to the UI.
                                    getVideoHistoryFileList()
                                }
                            }
                        }
                    }
                    // The response is passed on unchanged; flatMap is used only for its side
                    // effects above.
                    io.reactivex.Observable.just(response)
                }.doOnComplete {

                    // A completed request without files schedules another poll after 10 seconds. An empty or
                    // failed answer is retried until the attempt limit is reached.
                    if (!hasFileList) {
                        // The timer fires on a background scheduler after 10 seconds. So up to
                        // five requests are sent about 10 seconds apart, and after a fifth empty
                        // answer the empty list appears 10 seconds later.
                        disposables.add(Observable.timer(10, TimeUnit.SECONDS)
                            .onErrorReturn { 0L }
                            .doOnComplete {
                                // Call getVideoHistoryFileList() again
                                getVideoHistoryFileList()
                            }
                            .subscribe())
                    }

                }
                .subscribe())

        } else {
            // The poll callbacks run on IO or timer threads, because no observeOn is applied, so
            // the view changes are posted to the main thread.
            runOnUiThread {
                hideProgress()
                setupFileListAdapter()
            }
        }
    }

    /**
     * Runs once, when polling ends or the list request fails. It builds a new adapter from
     * whatever playbackVideoList holds at that time.
     */
    private fun setupFileListAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        playbackVideoAdapter = PlaybackVideoAdapter(this, this)
        binding.recyclerView.adapter = playbackVideoAdapter
        playbackVideoAdapter.setVideoUrls(playbackVideoList)
        binding.noData.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // With no files, the no-data view replaces the list.
        if (playbackVideoList.size == 0) {
            binding.noData.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Requests the server to prepare the chosen file, using action "history" and that file's own
     * from and to times. Playback opens only if the response reports success.
     */
    private fun startPlayback(d: PlaybackVideoListItem) {
        showProgressHud()
        vtsService.getVideoHistory(
            vehicle_id = vehicleId,
            action = "history",
            from_time = d.fromTime,
            to_time = d.toTime,
            channel_no = d.channelNumber,
            ip = singleVehicleOptionItem.videoData!!.storageServer,
            camera_type = singleVehicleOptionItem.videoData!!.cameraTypeName,
            imeino = imeiNo,
            token = sessionHelper.userId
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(response: ApiResponse<JsonObject>) {
                    hideProgress()
                    if (response.isSuccess()) {
                        // The stream URL and status path come from the chosen item. The receiver
                        // URL, camera type, name and number are the values this activity received
                        // in its own extras.
                        startActivity(
                            Intent(applicationContext, LiveVideoLandscapeActivity::class.java)
                                .putExtra("vehicle_id", vehicleId)
                                .putExtra("imeiNo", imeiNo)
                                .putExtra("channelReceiverUrl", channelReceiverUrl)
                                .putExtra("channelCameraType", channelCameraType)
                                .putExtra("channelUrl", d.videoUrl)
                                .putExtra("channelName", channelName)
                                .putExtra("channelNumber", channelNumber)
                                .putExtra("channelStatusUrl", d.channelStatusUrl)
                                .putExtra("isFromLive", false)
                        )
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, welratec.trakzee.R.color.colorPrimaryDark)
        setHomeAsUpIndicator(welratec.trakzee.R.drawable.ic_back_arrow)
        // The keys here, such as "toolTipModel", must match the ones the launching screen puts in
        // the intent.
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicle_id", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            rangeFrom = intent.getLongExtra("from", 0)
            rangeTo = intent.getLongExtra("to", 0)
            channelName = intent.getStringExtra("channelName") ?: ""
            // From TIRAMISU on, the typed overload of getSerializableExtra is used. Older versions
            // cast the untyped result.
            singleVehicleOptionItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "toolTipModel",
                    SingleVehicleOptionItem::class.java
                )
            } else {
                intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
            }) as SingleVehicleOptionItem
            channelNumber = intent.getStringExtra("channelNumber") ?: ""
            channelReceiverUrl = intent.getStringExtra("channelReceiverUrl") ?: ""
            channelCameraType = intent.getStringExtra("channelCameraType") ?: ""
        }
        setToolbarTitle(channelName)
        showProgressHud()
        // Without videoData no history list is requested, and the progress shown above stays.
        singleVehicleOptionItem.videoData?.let {
            requestHistoryList(it)
        }
    }

    override fun onDestroy() {
        // Disposing cancels outstanding polls and timers, so no callback tries to update a
        // destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Uses action "history_list" over the whole range passed in the extras. The server answers
     * with a request id, not the files themselves, which is why the file list is polled
     * afterwards.
     */
    private fun requestHistoryList(videoData: VideoData) {
        vtsService.getVideoHistory(
            vehicle_id = vehicleId,
            action = "history_list",
            from_time = rangeFrom,
            to_time = rangeTo,
            channel_no = channelNumber,
            ip = videoData.storageServer,
            camera_type = videoData.cameraTypeName,
            imeino = imeiNo,
            token = sessionHelper.userId
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(response: ApiResponse<JsonObject>) {
                    val data = response.data
                    if (response.isSuccess() && data != null) {
                        // This id links the later file-list polls to this request.
                        requestId = data.get("REQUEST_ID").asInt
                        getVideoHistoryFileList()
                    } else {
                        // On an unsuccessful answer or missing data, no polling happens and the
                        // empty list, that is the no-data view, is shown at once.
                        hideProgress()
                        setupFileListAdapter()
                    }
                }
            })
    }
}
