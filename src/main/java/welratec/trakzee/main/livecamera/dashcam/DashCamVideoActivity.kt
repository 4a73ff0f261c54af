/*
 * Shows live dashcam video for one vehicle in two NodePlayer views, one per channel, and keeps the
 * device streaming while the screen is open. onCreate reads the vehicle and stream settings from
 * the intent, builds the per-channel VideoData and stream keys, asks the server to start
 * streaming, and then creates the players from frontUrl and backUrl. Two timer view models drive
 * repeated work: one re-checks the stream listing and asks for streaming again when the stream is
 * absent, and the other reports channel history and counts down the allowed streaming time.
 * Leaving the screen sends a stop request, and a switch the server confirms rebuilds both players.
 */
package welratec.trakzee.main.livecamera.dashcam

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityDashCamVideoBinding
import welratec.trakzee.extension.isPlaceholderDate
import welratec.trakzee.extension.minutesToSeconds
import welratec.trakzee.extension.secondsToMinutes
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.StreamingTimerViewModel
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseActivity

class DashCamVideoActivity :
    BaseActivity<ActivityDashCamVideoBinding>(ActivityDashCamVideoBinding::inflate) {

    private var vehicleId = 0
    private var imeiNo: Long = 0
    private var vehicleOptionItem: SingleVehicleOptionItem? = null
    private lateinit var timerViewModel: TimerViewModel
    private lateinit var closeConnectionTimerViewModel: StreamingTimerViewModel
    /**
     * Both hold the result of secondsToMinutes on the streaming_duration extra. streamingDuration
     * stays fixed, while streamingRemain counts down and is reset to streamingDuration when it
     * reaches 0.
     */
    private var streamingDuration = 0
    private var streamingRemain = 0

    /**
     * Set by toggleChannel and cleared by the next successful stream-control response, which then
     * rebuilds the players.
     */
    private var switchPending = false

    /**
     * These are the sources for the first and second player. toggleChannel overwrites frontUrl
     * with the chosen channel's URL, so playerView1 shows whichever channel is selected.
     */
    private var frontUrl = ""
    private var backUrl = ""

    /**
     * Both maps are keyed by the two-digit channel name "01" or "02" from initVideoData.
     * streamKeyMap holds the key part returned by buildStreamUrl.
     */
    private val videoDataMap = mutableMapOf<String, VideoData>()
    private val streamKeyMap = mutableMapOf<String, String>()
    private var deviceType = ""
    private var modelId = ""
    private var cameraType = ""

    /**
     * Comma-joined channel list sent to the server, "01,02" by default. It narrows to one channel
     * when modelId.isPlaceholderDate() is true, and toggleChannel then flips it.
     */
    private var channelNumber = StringBuilder("01").append(",").append("02")

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Video Screen Dashcam")

    private fun initPlayers() {
        setupPlayer(binding.playerView1.player, frontUrl, binding.playerView1.progress)
        setupPlayer(binding.playerView2.player, backUrl, binding.playerView2.progress)
    }

    /**
     * Holds every player created by setupPlayer, in creation order. The lifecycle callbacks and
     * the switch handler act on the whole list, and the list is cleared before the players are
     * recreated.
     */
    private val players = mutableListOf<NodePlayer>()

    private fun forEachPlayer(action: (NodePlayer) -> Unit) {
        players.forEach(action)
    }

    /**
     * Player events arrive through the delegate with this view and loading indicator captured, so
     * each player drives only its own progress view.
     */
    private fun setupPlayer(playerView: NodePlayerView, url: String, loadingView: View) {
        val player = Utility.createNodePlayer(this, playerView, url, false)
        player.setNodePlayerDelegate { nodePlayer, event, message ->
            onPlayerEvent(playerView, loadingView, nodePlayer, event, message)
        }
        players.add(player)
    }

    private fun onPlayerEvent(
        playerView: NodePlayerView,
        loadingView: View,
        player: NodePlayer,
        event: Int,
        message: String?
    ) {
        "Event: $event Message: $message"

        val showLoadingView = Runnable {
            loadingView.visibility = View.VISIBLE
        }
        val showBufferingView = Runnable {
            loadingView.visibility = View.VISIBLE
        }
        val hideLoadingView = Runnable {
            loadingView.visibility = View.GONE
        }

        // Player event codes that toggle the loading indicator
        when (event) {
            // 1101 and 1103 show the indicator and 1102 hides it; any other code leaves it as it
            // is.
            1101 -> {
                // View.post queues the visibility change on the view's UI thread, whatever thread
                // delivers the event.
                playerView.post(showLoadingView)
            }

            1102 -> {
                playerView.post(hideLoadingView)
            }

            1103 -> {
                playerView.post(showBufferingView)
            }
        }
    }

    /**
     * Builds the two channel entries: i = 0 gives the key "01" and i = 1 gives "02". The number
     * and title come from the matching channelList entry when there is one (channelNo 3 becomes
     * "03"); otherwise they come from the key itself and the localized channel label. A null
     * vehicleOptionItem or videoData makes the !! throw, which ends the loop and shows the error
     * toast instead.
     */
    private fun initVideoData() {
        try {
            for (i in 0..1) {
                val channelName = String.format(Locale.ENGLISH, "%02d", i + 1)
                val videoData = VideoData()
                val pair = buildStreamUrl(VideoType.RTMP, channelName)
                videoData.videoUrl = pair.first
                vehicleOptionItem?.videoData?.channelList?.getOrNull(i)?.let {
                    videoData.channelNumber =
                        String.format(Locale.ENGLISH, "%02d", it.channelNo)
                } ?: run {
                    videoData.channelNumber = channelName
                }
                videoData.channelTitle = vehicleOptionItem?.videoData?.channelList?.getOrNull(i)?.channelName
                    ?: (getString(R.string.channel) + " " + channelName)

                videoData.storageServer = vehicleOptionItem?.videoData!!.storageServer
                videoData.cameraTypeName = vehicleOptionItem?.videoData!!.cameraTypeName

                videoDataMap[channelName] = videoData
                streamKeyMap[channelName] = pair.second
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showShortToast(getString(R.string.error_video_data))
        }
    }

    private fun buildStreamUrl(urlType: VideoType, channelNum: String): Pair<String, String> {
        val streamKey: String
        val streamAddress: String

        if (urlType == VideoType.HLS) {
            streamKey = imeiNo.toString() + "_hi"
            streamAddress =
                "https://" + vehicleOptionItem?.videoData!!.streamingServer + "/" + imeiNo + "/" + streamKey + ".m3u8"
        } else {
            streamKey = imeiNo.toString() + ""
            // For the one host compared here, the app name is live1 for channel "01" and live0
            // otherwise. The key is just the IMEI, so a vehicle's two channels differ only by app
            // name.
            streamAddress = if (vehicleOptionItem?.videoData!!.streamingServer == "streaming1.example") {
                var liveKey = "live0"
                if (channelNum == "01") {
                    liveKey = "live1"
                }
                "rtmp://" + vehicleOptionItem?.videoData!!.streamingServer + "/" + liveKey + "/" + streamKey
            } else {
                val liveKey = "live_" + imeiNo + "_" + channelNum + "_00"
                "rtmp://" + vehicleOptionItem?.videoData!!.streamingServer + "/live/" + liveKey
            }
        }
        return Pair(streamAddress, streamKey)
    }

    enum class VideoType {
        HLS,
        RTMP
    }

    /**
     * Acts only when streamingServer is the one host compared here. It fetches that server's
     * stream listing and sends a dashcamp_live_toggle request when the listing has no live0
     * object, no entry for this IMEI, or an entry whose publisher is JSON null. For any other
     * server nothing is fetched.
     */
    private fun checkStreamStatus() {
        var streamListingServer = ""

        if (vehicleOptionItem?.videoData!!.streamingServer == "streaming1.example") {
            streamListingServer = "https://streaming1.example/api/streams"
            vtsService.fetchJsonFromUrl(streamListingServer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<JsonObject> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: JsonObject) {
                        // takeIf returns null when live0 is absent or JSON null, and the run block
                        // then requests streaming and returns from onNext.
                        val liveObject = response.takeIf { it.has("live0") && !it.get("live0").isJsonNull }
                            ?: run {
                                requestStreamControl(
                                    channelNumber.toString(),
                                    "dashcamp_live_toggle",
                                    ""
                                )
                                return
                            }

                        liveObject.getAsJsonObject("live0").let { live0Object ->
                            if (live0Object.has(imeiNo.toString()) && !live0Object.getAsJsonObject(imeiNo.toString())
                                    .isJsonNull
                            ) {
                                // A present, non-null publisher leaves streaming as it is; in this
                                // branch only a JSON-null publisher sends the request.
                                live0Object.getAsJsonObject(imeiNo.toString()).get("publisher").takeIf { it.isJsonNull }
                                    ?.let {
                                        requestStreamControl(
                                            channelNumber.toString(),
                                            "dashcamp_live_toggle",
                                            ""
                                        )
                                    }
                            } else {
                                requestStreamControl(
                                    channelNumber.toString(),
                                    "dashcamp_live_toggle",
                                    ""
                                )
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {}
                })
        }

        // Runs whether or not a fetch was made, so it logs either the listing URL or an empty
        // string.
        ApiLogUtility.addLogData(streamListingServer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeButton()

        timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        closeConnectionTimerViewModel = ViewModelProvider(this)[StreamingTimerViewModel::class.java]
        utility.setStatusBarColor2(this, R.color.status_bar)
        setHomeAsUpIndicator(R.drawable.ic_home_up)
        setActionBarTitle(getString(R.string.live_video))

        // The vehicle-dependent setup, including the first stream request and player creation,
        // runs only when the intent carries extras. The timers and the primary-button listeners
        // below are set up either way.
        if (intent.extras != null) {

            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0L)
            streamingDuration = intent.getIntExtra("streaming_duration", 0).secondsToMinutes()
            streamingRemain = intent.getIntExtra("streaming_duration", 0).secondsToMinutes()
            cameraType = intent.getStringExtra("camera_type") ?: ""
            deviceType = intent.getStringExtra("device_type") ?: ""
            modelId = intent.getStringExtra("model_id") ?: ""
            vehicleOptionItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java)
            } else {
                intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
            }

            // Must run before frontUrl and backUrl are read from videoDataMap, and before
            // requestStreamControl looks up the camera type name there.
            initVideoData()


            // Single-channel layout: shows the switch button, hides the second player, moves the
            // guideline to 100% so the first player fills the space, and narrows channelNumber to
            // "01".
            if (modelId.isPlaceholderDate()) {
                binding.playerView1.secondaryButton.visibility =
                    if (modelId.isPlaceholderDate()) View.VISIBLE else View.GONE

                binding.playerView2.container.visibility =
                    if (modelId.isPlaceholderDate()) View.GONE else View.VISIBLE

                val params =
                    binding.guideline.layoutParams as ConstraintLayout.LayoutParams
                params.guidePercent = 1.0f
                binding.guideline.layoutParams = params
                channelNumber.clear()
                channelNumber = StringBuilder("01")
            }

            frontUrl = videoDataMap["01"]?.videoUrl ?: ""
            backUrl = videoDataMap["02"]?.videoUrl ?: ""

            requestStreamControl(channelNumber.toString(), "dashcamp_live_toggle", "")
            initPlayers()

            binding.playerView1.secondaryButton.setOnClickListener {
                toggleChannel()
            }

        }

        // Each value from the first timer triggers a stream-status check when the device is
        // online. Setting the value to null afterwards notifies again with null, which ?.let
        // skips, so a later redelivery of the old value does not repeat the check. Ticks that
        // arrive while offline keep their value.
        timerViewModel.elapsedSeconds.observe(this) { seconds ->
            seconds?.toLong()?.let {
                if (isNetworkAvailable()) {
                    checkStreamStatus()
                    timerViewModel.elapsedSeconds.value = null
                }
            }
        }
        // Started with 0 and 10 * 1000; the same arguments are used again when streaming continues
        // after the time limit.
        timerViewModel.startTimer(0, 10 * 1000)

        // Each tick of the second timer reports channel history through requestChannelInfo. When a
        // limit is set and the tick's secondsToMinutes value is positive, it also takes one from
        // streamingRemain. With streamingDuration 5, the fifth counted tick reaches 0: both timers
        // stop, a stop request is sent, and the user chooses to continue or leave.
        closeConnectionTimerViewModel.elapsedSeconds.observe(this) { seconds ->
            seconds?.toLong()?.let {
                if (isNetworkAvailable()) {
                    requestChannelInfo(channelNumber.toString())

                    closeConnectionTimerViewModel.elapsedSeconds.value = null
                    if (streamingDuration > 0 && it.toInt().secondsToMinutes() > 0) {
                        streamingRemain--
                        if (streamingRemain == 0) {
                            // Reset first, so that continuing grants the full duration again.
                            streamingRemain = streamingDuration
                            closeConnectionTimerViewModel.stopTimer()
                            timerViewModel.stopTimer()
                            requestStreamControl(channelNumber.toString(), "stop", "close")

                            DialogUtil.showCancelableAlert(
                                this,
                                getString(R.string.alert),
                                getString(R.string.live_streaming_timer_is_over),
                                getString(R.string.continue_streaming),
                                getString(R.string.cancel),
                                false,
                                object : DialogUtil.AlertButtonsDialogInterface {
                                    override fun onNegativeClick() {
                                        finish()
                                    }

                                    // Restarts both timers with their original arguments without
                                    // sending a new stream request; any new toggle request comes
                                    // from a later checkStreamStatus.
                                    override fun onPositiveClick() {
                                        timerViewModel.startTimer(
                                            0,
                                            10 * 1000
                                        )
                                        closeConnectionTimerViewModel.startTimer(0, 60 * 1000)
                                    }
                                })
                        }
                    }
                }
            }
        }
        closeConnectionTimerViewModel.startTimer(0, 60 * 1000)

        // Builds the intent for the landscape screen. The durations are converted back with
        // minutesToSeconds, and the stream key from streamKeyMap is passed as channelStatusUrl.
        val createDashCamIntent: (String, String, String) -> Intent =
            { channelNumber, channelUrl, channelStatusUrl ->
                Intent(
                    this,
                    DashCamLandscapeActivity::class.java
                )
                    .putExtra("isFromLive", true)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("imeiNo", imeiNo)
                    .putExtra("toolTipModel", vehicleOptionItem)
                    .putExtra("channelNumber", channelNumber)
                    .putExtra("channelUrl", channelUrl)
                    .putExtra("streaming_duration", streamingDuration.minutesToSeconds())
                    .putExtra("streaming_remain", streamingRemain.minutesToSeconds())
                    .putExtra("channelStatusUrl", channelStatusUrl)
                    .putExtra("camera_type", cameraType)
                    .putExtra("device_type", deviceType)
                    .putExtra("model_id", modelId)
            }
        binding.playerView1.primaryButton.setOnClickListener {
            startActivity(createDashCamIntent("01", frontUrl, streamKeyMap["01"] ?: ""))
        }
        binding.playerView2.primaryButton.setOnClickListener {
            startActivity(createDashCamIntent("02", backUrl, streamKeyMap["02"] ?: ""))
        }

        // Back, and the toolbar home button through onOptionsItemSelected, send the stop request
        // before finishing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requestStreamControl(channelNumber.toString(), "stop", "close")
                finish()
            }
        })
    }

    /**
     * Flips between "01" and "02"; the combined "01,02" also becomes "01". Only frontUrl changes,
     * so playerView1 takes the chosen channel. The players are rebuilt only after the server
     * accepts the toggle, when requestStreamControl sees switchPending. The !! throws if
     * videoDataMap lacks the chosen key.
     */
    private fun toggleChannel() {
        channelNumber = if (channelNumber.toString() == "01") {
            StringBuilder("02")
        } else {
            StringBuilder("01")
        }
        frontUrl = videoDataMap[channelNumber.toString()]?.videoUrl!!
        switchPending = true
        requestStreamControl(channelNumber.toString(), "dashcamp_live_toggle", "")
    }

    /**
     * Sends the channel list and device identifiers, with the channel list under the key
     * chanel_ids; the response body is ignored.
     */
    private fun requestChannelInfo(channelIds: String) {
        vtsService.setLiveStreamingHistory(
            BaseParameter.toJsonObject(
                "chanel_ids" to channelIds,
                "imei_no" to imeiNo, "camera_type" to cameraType, "device_type" to deviceType,
                "model_id" to modelId
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            BaseObserver<ApiResponse<JsonObject>>(this@DashCamVideoActivity) {
            override fun onSuccess(response: ApiResponse<JsonObject>) {

            }
        })
    }

    /**
     * Sends a control request whose action is videoType, such as dashcamp_live_toggle or stop.
     * channelNum only selects the camera type name, using its part before the first comma ("01,02"
     * gives "01"); the channel list sent is the current channelNumber field. Failures are ignored.
     */
    private fun requestStreamControl(channelNum: String, videoType: String, eventBy: String) {

        vtsService.getDashCamLiveVideo(
            vehicleId,
            videoType,
            videoDataMap[channelNum.substringBefore(",")]?.cameraTypeName,
            imeiNo,
            channelNumber.toString(),
            eventBy
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<ApiResponse<JsonObject>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: ApiResponse<JsonObject>) {
                    t.isSuccess().toString()
                    if (t.isSuccess()) {
                        // After a confirmed switch, both players are stopped and released, and
                        // then both players are recreated from the current frontUrl and backUrl.
                        if (switchPending) {
                            switchPending = false
                            forEachPlayer { it.stop() }
                            forEachPlayer { it.release() }
                            players.clear()
                            initPlayers()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {}
            })
    }

    override fun onResume() {
        super.onResume()
        // Starts every listed player each time the screen resumes, and onPause stops them, so
        // playback runs only while the screen is in the foreground.
        forEachPlayer { it.start() }
    }

    override fun onPause() {
        super.onPause()
        forEachPlayer { it.stop() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the players without clearing the list.
        forEachPlayer { it.release() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home ->
                onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
