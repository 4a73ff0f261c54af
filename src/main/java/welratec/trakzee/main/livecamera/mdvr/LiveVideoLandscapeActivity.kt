/*
 * Plays one MDVR channel URL in a NodePlayer and uses the server only to close a live channel.
 * That happens on back press or when the counted streaming time runs out. All state is read from
 * the intent in onCreate. The player is created in startPlayer, follows the activity's pause and
 * resume, and is released through releasePlayer, which nulls it so later safe calls do nothing.
 * The countdown observes StreamingTimerViewModel's elapsedSeconds, and only when isFromLive is
 * set.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import cn.nodemedia.NodePlayer
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityLandscapeBinding
import welratec.trakzee.extension.secondsToMinutes
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.StreamingTimerViewModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseActivity

/**
 * One MDVR channel full screen, live (opened from the live channel grid, isFromLive) or a recorded
 * file (from the video history). A live channel's streaming time is counted down once a minute;
 * when it is over, or the screen is left, the channel is closed.
 */
class LiveVideoLandscapeActivity :
    BaseActivity<ActivityLandscapeBinding>(ActivityLandscapeBinding::inflate) {

    private var nodePlayer: NodePlayer? = null
    private lateinit var keepAliveTimer: StreamingTimerViewModel
    private var isFromLive = false
    private var vehicleId = 0
    private var imeiNo = 0L
    private var channelUrl = ""
    private var channelNumber = ""
    private var cameraType = ""
    private var deviceType = ""
    private var modelId = ""
    private var streamingDuration = 0
    /**
     * Starts at the remaining value from the intent and drops by one per counted tick. When it
     * reaches zero it is reset to streamingDuration.
     */
    private var streamingRemain = 0

    override fun getDefaultActionItem() = UserActionItem("Live Video Landscape Screen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromLive = intent.getBooleanExtra("isFromLive", false)
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        imeiNo = intent.getLongExtra("imeiNo", 0L)
        channelUrl = intent.getStringExtra("channelUrl").orEmpty()
        channelNumber = intent.getStringExtra("channelNumber").orEmpty()
        // Callers may send the camera type under either key; "camera_type" wins when both are
        // present.
        cameraType = intent.getStringExtra("camera_type") ?: intent.getStringExtra("channelCameraType").orEmpty()
        deviceType = intent.getStringExtra("device_type").orEmpty()
        modelId = intent.getStringExtra("model_id").orEmpty()
        streamingDuration = intent.getIntExtra("streaming_duration", 0).secondsToMinutes()
        streamingRemain = intent.getIntExtra("streaming_remain", 0).secondsToMinutes()
        binding.statusText.text = intent.getStringExtra("channelName").orEmpty()

        binding.imageButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The check box state is passed to startStreamPlayer at start, and this listener applies
        // each later change.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked -> nodePlayer?.setAudioEnable(isChecked) }
        binding.toggleButton.setOnClickListener {
            // Pauses and resumes the stream.
            if (nodePlayer?.isPlaying == true) nodePlayer?.stop() else nodePlayer?.start()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only a live channel is closed on the server. The player is released before
                // finish, so the release in the onDestroy that follows finds nothing left.
                if (isFromLive) closeChannel()
                releasePlayer()
                finish()
            }
        })

        keepAliveTimer = ViewModelProvider(this)[StreamingTimerViewModel::class.java]
        if (isFromLive) {
            keepAliveTimer.elapsedSeconds.observe(this) { seconds ->
                if (seconds == null || !isNetworkAvailable()) return@observe
                // LiveData hands its latest value to any new observer, so clearing it stops the
                // same tick from being counted twice. The null set here comes back to this
                // observer and leaves at the check above.
                keepAliveTimer.elapsedSeconds.value = null
                // A zero duration has no limit; otherwise each minute counts down the time left.
                if (streamingDuration > 0 && seconds.toInt().secondsToMinutes() > 0) {
                    // Example: with streamingDuration 3 and streamingRemain 2, two counted ticks
                    // bring it to 0. The channel is then closed and streamingRemain is 3 again for
                    // a continued stream.
                    streamingRemain -= 1
                    if (streamingRemain <= 0) {
                        streamingRemain = streamingDuration
                        // The timer stops so nothing is counted while the dialog is up;
                        // onPositiveClick starts it again.
                        keepAliveTimer.stopTimer()
                        closeChannel()
                        showTimeOverDialog()
                    }
                }
            }
            keepAliveTimer.startTimer(0L, 60000L)
        }
        startPlayer()
    }

    private fun startPlayer() {
        binding.loadingBar.visibility = View.VISIBLE
        nodePlayer = Utility.startStreamPlayer(this, binding.playerView, channelUrl, binding.checkBox.isChecked)
        nodePlayer?.setNodePlayerDelegate { _, event, _ ->
            // 1102: the stream plays; 1101 and 1103: it is connecting again or has stopped.
            binding.playerView.post {
                binding.loadingBar.visibility = if (event == 1102) View.GONE else View.VISIBLE
            }
        }
    }

    private fun showTimeOverDialog() {
        DialogUtil.showCancelableAlert(
            this,
            getString(R.string.alert),
            getString(R.string.live_streaming_timer_is_over),
            getString(R.string.continue_streaming),
            getString(R.string.cancel),
            false,
            object : DialogUtil.AlertButtonsDialogInterface {
                override fun onNegativeClick() {
                    // Leaving here skips closeChannel, because the channel was already closed when
                    // the time ran out.
                    releasePlayer()
                    finish()
                }

                override fun onPositiveClick() {
                    // Continuing plays the same URL in a fresh player and restarts the countdown
                    // with a full streamingRemain.
                    releasePlayer()
                    startPlayer()
                    keepAliveTimer.startTimer(0L, 60000L)
                }
            }
        )
    }

    private fun closeChannel() {
        // The call is subscribed on the IO scheduler with no observeOn. The answer is ignored and
        // an error is only printed, so leaving the screen never waits on it.
        vtsService.stopMdvrLiveVideo(sessionHelper.userId, "stop", imeiNo, vehicleId, channelNumber, action = "close")
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ApiResponse<JsonObject>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: ApiResponse<JsonObject>) {}
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })
    }

    override fun onPause() {
        super.onPause()
        nodePlayer?.stop()
    }

    override fun onResume() {
        super.onResume()
        nodePlayer?.start()
    }

    private fun releasePlayer() {
        nodePlayer?.release()
        nodePlayer = null
    }

    override fun onDestroy() {
        // Releasing before super covers exits that do not pass through the back callback.
        releasePlayer()
        super.onDestroy()
    }
}
