/*
 * Plays a vehicle's dashcam live stream full screen through NodePlayer and, when opened from live
 * view, keeps the camera stream going on the server side. onCreate reads the intent extras, builds
 * the player and, only when isFromLive is set, starts two timers. Ticks of the 10000 timer call
 * checkStreamAndStart, which may send a "live" start request. Ticks of the 60000 timer report
 * channel status and count down streamingRemain; when it runs out, the timers stop, a "stop"
 * request is sent and the user is asked whether to continue. Player events toggle the progress bar
 * and a reload button.
 */
package welratec.trakzee.main.livecamera.dashcam

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView

import com.google.gson.JsonObject

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityDashCamLandscapeBinding
import welratec.trakzee.extension.secondsToMinutes
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.StreamingTimerViewModel
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseActivity

class DashCamLandscapeActivity :
    BaseActivity<ActivityDashCamLandscapeBinding>(ActivityDashCamLandscapeBinding::inflate) {
    private var vehicleId = 0
    private var imeiNo = 0L
    /**
     * Null until setupNodePlayer runs and again after releasePlayer, so every player call below
     * uses a safe call and becomes a no-op in between.
     */
    private var nodePlayer: NodePlayer? = null
    private var vehicleOption: SingleVehicleOptionItem? = null
    private lateinit var mTimerViewModel: TimerViewModel
    private lateinit var mCloseConnectionTimerViewModel: StreamingTimerViewModel
    /**
     * Total allowed streaming, converted with secondsToMinutes; zero turns the countdown off
     * because of the check in the 60000 timer observer.
     */
    private var streamingDuration = 0
    /**
     * Counts down by one per 60000 timer tick that passes the checks, and is reset to
     * streamingDuration when it reaches zero.
     */
    private var streamingRemain = 0
    private var channelUrl = ""
    private var channelStatusUrl = ""
    /**
     * Sent as channel_ids on start and stop requests and as chanel_ids in the status report.
     */
    private var channelNumber = ""
    private var deviceType = ""
    private var modelId = ""
    private var cameraType = ""

    /**
     * Queries the stream list only when the vehicle's streaming server matches the one host
     * handled here; for any other server no request is made and no camera start comes from this
     * path. vehicleOption must already be read from the intent. The request is asynchronous, so
     * addLogData runs before any response arrives.
     */
    private fun checkStreamAndStart(){
        var api = ""
        if (vehicleOption?.videoData!!.streamingServer == "streaming1.vendor.example") {
            //raw api check
            api = "http://streaming1.vendor.example/api/streams"
            vtsService.fetchJsonFromUrl(api)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<JsonObject> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(response: JsonObject) {

                        // Check if "live0" exists and is not null
                        if (response.has("live0") && !response.get("live0").isJsonNull) {
                            val live0 = response.getAsJsonObject("live0")

                            // Check if the specific IMEI number data exists and is not null
                            if (live0.has(imeiNo.toString()) &&
                                !live0.getAsJsonObject(imeiNo.toString()).isJsonNull
                            ) {
                                val live0Data = live0.getAsJsonObject(imeiNo.toString())

                                // Start the camera only while the "publisher" field is null
                                val publisher = live0Data.get("publisher")
                                // A non-null publisher ends this tick without a start request; the
                                // next 10000 tick checks again.
                                if (!publisher.isJsonNull) {
                                    return
                                } else {
                                    startVehicleCamera("live")
                                }
                            } else {
                                // The server lists live0 but not this IMEI, so a start request is
                                // sent.
                                startVehicleCamera("live")
                            }
                        } else {
                            // No usable live0 entry at all, so a start request is sent.
                            startVehicleCamera("live")
                        }

                    }
                })
        }
        ApiLogUtility.addLogData(api)
    }

    /**
     * Sends a start or stop request and ignores the result: there is no observeOn, onNext discards
     * the response and errors are only printed. The timer expiry path calls it with action "stop"
     * and eventBy "close"; the check path uses the defaults. device_type comes from
     * vehicleOption's cameraTypeName, so vehicleOption must be set.
     */
    private fun startVehicleCamera(action: String = "live", eventBy: String = "") {
        vtsService.getDashCamLiveVideo(
            vehicleId,
            action = action,
            device_type = vehicleOption?.videoData!!.cameraTypeName,
            imei = imeiNo,
            channel_ids = channelNumber,
            eventBy
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResponse<JsonObject>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                }

                override fun onNext(it: ApiResponse<JsonObject>) {
                    it.toString()
                }
            })
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Dashcam Screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both timer ViewModels are scoped to this activity through ViewModelProvider.
        mCloseConnectionTimerViewModel = ViewModelProvider(this)[StreamingTimerViewModel::class.java]
        mTimerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]

        // Hide status bar + nav bar (fullscreen immersive)
        hideSystemUi()
        // Player setup sits inside this block, so an intent with no extras shows no stream.
        intent.extras?.let {
            channelUrl = intent.getStringExtra("channelUrl").orEmpty()
            val isFromLive = intent.getBooleanExtra("isFromLive",false)
            if (isFromLive){
                channelNumber = intent.getStringExtra("channelNumber").orEmpty()
                channelStatusUrl = intent.getStringExtra("channelStatusUrl").orEmpty()
                vehicleId = intent.getIntExtra("vehicleId",0)
                // Both counters go through secondsToMinutes; the countdown below subtracts one per
                // 60000 tick.
                streamingDuration = intent.getIntExtra("streaming_duration",0).secondsToMinutes()
                streamingRemain = intent.getIntExtra("streaming_remain",0).secondsToMinutes()
                imeiNo = intent.getLongExtra("imeiNo",0L)
                cameraType = intent.getStringExtra("camera_type").orEmpty()
                deviceType = intent.getStringExtra("device_type").orEmpty()
                modelId = intent.getStringExtra("model_id").orEmpty()
                vehicleOption =if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  intent.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java) else intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
                // Each non-null tick triggers one stream check when the network is up, then the
                // value is set to null. That makes a later redelivery of the same value a no-op.
                // Without network the value stays and is replaced by the next tick.
                mTimerViewModel.elapsedSeconds.observe(this) { seconds ->
                    if (seconds != null) {
                        if(isNetworkAvailable()){
                            checkStreamAndStart()
                            mTimerViewModel.elapsedSeconds.value = null
                        }
                    }
                }

                // The start path relies on this timer. The first call to startVehicleCamera
                // happens only after a tick reaches checkStreamAndStart.
                mTimerViewModel.startTimer(0,10000)

                mCloseConnectionTimerViewModel.elapsedSeconds.observe(this){
                    // Null is the reset value written below and after each handled tick.
                    if (it == null) return@observe
                    if(isNetworkAvailable()){
                        // A status report is sent on every handled tick, even when the countdown
                        // is disabled.
                        requestChannelStatus(channelNumber)
                        mCloseConnectionTimerViewModel.elapsedSeconds.value = null
                        // The countdown runs only when a duration is set and the elapsed value
                        // converts to more than zero. Example: streamingRemain 2 goes to 1 on one
                        // tick, then 0 on the next, which ends the session.
                        if (streamingDuration > 0 && it.toInt().secondsToMinutes() > 0) {
                            streamingRemain = streamingRemain - 1
                            if (streamingRemain <= 0){
                                // Reset first, so choosing to continue starts a full new period
                                // rather than expiring on the next tick.
                                streamingRemain = streamingDuration

                                // Both timers stop before the stop request, so no check tick can
                                // send a new "live" start while the dialog is open.
                                mCloseConnectionTimerViewModel.stopTimer()
                                mTimerViewModel.stopTimer()
                                startVehicleCamera("stop", "close")

                                val title = getString(R.string.alert)
                                val message = getString(R.string.live_streaming_timer_is_over)
                                val positiveButtonText = getString(R.string.continue_streaming)
                                val negativeButtonText = getString(R.string.cancel)
                                val isCancellable = false

                                // isCancellable is false, so the dialog has to be answered. Cancel
                                // closes the screen. Continue restarts both timers with the same
                                // arguments as onCreate, and the next check tick sends a new start
                                // request.
                                DialogUtil.showCancelableAlert(
                                    this,
                                    title,
                                    message,
                                    positiveButtonText,
                                    negativeButtonText,
                                    isCancellable,
                                    object : DialogUtil.AlertButtonsDialogInterface {
                                        override fun onNegativeClick() {
                                            finish()
                                        }

                                        override fun onPositiveClick() {
                                            mTimerViewModel.startTimer(0,10000)
                                            mCloseConnectionTimerViewModel.startTimer(0,60000)
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
                mCloseConnectionTimerViewModel.startTimer(0,60000)
            }else{
                // Outside live view the URL is treated as a path under the session base URL; no
                // timers run and no server requests are made.
                channelUrl = sessionHelper.getBaseUrl() + channelUrl
            }
            // Runs after channelUrl is final, because the player is built from it.
            setupNodePlayer()
        }

        binding.imageButton1.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Audio follows the checkbox only while a player exists. setupNodePlayer also reads the
        // checkbox, so a rebuilt player keeps the chosen audio state.
        binding.checkBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                nodePlayer?.setAudioEnable(true) ?: return@setOnCheckedChangeListener
            } else {
                nodePlayer?.setAudioEnable(false) ?: return@setOnCheckedChangeListener
            }
        }

        // The button is shown only by event 1103. Pressing it tears down the player, builds a
        // fresh one on the same URL and hides itself until the next 1103.
        binding.imageButton2.setOnClickListener {
            if (it.isVisible) {
                releasePlayer()
                setupNodePlayer()
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Hides both the status and navigation bars; the sticky flag lets a swipe reveal them for a
     * while without leaving full screen.
     */
    private fun hideSystemUi() {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or  // Immersive mode
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or  // Keep layout stable
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION   // Hide bottom navigation bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)             // Hide top status bar
    }

    private fun setupNodePlayer() {
        nodePlayer = Utility.startStreamPlayer(this,binding.playerView,channelUrl,binding.checkBox.isChecked)
        // Each callback posts its UI change to the player view so it runs on the UI thread. The
        // lambda's nodePlayer parameter shadows the field, and the 1103 check reads the parameter.
        // Codes other than 1101, 1102 and 1103 are ignored.
        nodePlayer?.setNodePlayerDelegate { nodePlayer, event, msg ->
            when (event) {
                1101 -> {
                    binding.playerView.post {
                        showPlaceholder()
                    }
                }
                1102 -> {
                    binding.playerView.post {
                        hidePlaceholder()
                    }
                }
                1103 -> {
                    // The reload button appears only if the player still reports playing when 1103
                    // arrives.
                    if (nodePlayer?.isPlaying == true){
                        binding.playerView.post {
                            showOverlay()
                        }
                    }
                }
            }
        }
    }

    private fun showPlaceholder() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hidePlaceholder() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showOverlay() {
        binding.imageButton2.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Playback stops while in the background and resumes in onResume; after releasePlayer both
        // calls do nothing.
        nodePlayer?.stop()
    }

    override fun onResume() {
        super.onResume()
        nodePlayer?.start()
    }

    /**
     * Clearing the field after release stops later calls from reaching a released player.
     */
    private fun releasePlayer() {
        nodePlayer?.release()
        nodePlayer = null
    }

    override fun onDestroy() {
        // Released before super so native playback resources are freed while the view still
        // exists.
        releasePlayer()
        super.onDestroy()
    }

    override fun onBackPressed() {
        releasePlayer()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The activity keeps its views across rotation and only changes scaling: aspect fit in
     * portrait, fill in landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val params = binding.playerView.layoutParams as ConstraintLayout.LayoutParams

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.playerView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleAspectFit)
        } else {
            binding.playerView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleToFill)
        }

        // Reapply the layout params
        binding.playerView.layoutParams = params
    }

    /**
     * Reports the channel to the history endpoint under the key chanel_ids, spelled as the server
     * receives it. An empty onSuccess means a good response changes nothing here; other outcomes
     * are left to BaseObserver.
     */
    private fun requestChannelStatus(channel: String) {
        vtsService.setLiveStreamingHistory(
            BaseParameter.toJsonObject(
                "chanel_ids" to channel,
                "imei_no" to imeiNo,
                "camera_type" to cameraType,
                "device_type" to deviceType,
                "model_id" to modelId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this@DashCamLandscapeActivity) {

                override fun onSuccess(response: ApiResponse<JsonObject>) {
                }
            })
    }
}
