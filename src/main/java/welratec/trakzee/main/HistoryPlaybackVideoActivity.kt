/*
 * Plays a channel stream named in the launching intent, drawing it into the pbBottom view with a
 * NodePlayer from Utility.startStreamPlayer. Player events go to onPlayerEvent, which changes
 * pbHud through posts on pbBottom. The player stops and restarts with the activity's pause and
 * resume, and is released on close, refresh and destroy. On back press and on destroy, the
 * vehicle, IMEI, camera type and channel number read from the intent go to the view model's
 * stopVideoHistoryStreaming.
 */
package welratec.trakzee.main

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerDelegate
import cn.nodemedia.NodePlayerView
import welratec.trakzee.databinding.ActivityHistoryPlaybackVideoBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.VideoHistoryPlaybackViewModel
import welratec.trakzee.widget.BaseActivity

class HistoryPlaybackVideoActivity :
    BaseActivity<ActivityHistoryPlaybackVideoBinding>(ActivityHistoryPlaybackVideoBinding::inflate) {

    private val viewModel: VideoHistoryPlaybackViewModel by viewModels()

    /**
     * Null until startPlayer runs, and set back to null by releasePlayer; every use goes through a
     * safe call, so without a player the audio toggle, pause and resume do nothing.
     */
    private var player: NodePlayer? = null
    private var channelUrl: String = ""
    private var channelName: String = ""
    private var channelNumber: String = ""
    /**
     * Extras that are missing leave 0 or an empty string here, and sendPlaybackData sends those
     * values as they are.
     */
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0
    private var cameraType: String = ""
    private var deviceType: String = ""
    private var modelId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras != null) {
            channelUrl = intent.getStringExtra("channelUrl") ?: ""
            channelName = intent.getStringExtra("channelName") ?: ""
            binding.ivFullScreen.text = channelName
            channelNumber = intent.getStringExtra("channelNumber") ?: ""
            vehicleId = intent.getIntExtra("vehicle_id", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            cameraType = intent.getStringExtra("camera_type") ?: ""
            deviceType = intent.getStringExtra("device_type") ?: ""
            modelId = intent.getStringExtra("model_id") ?: ""
            startPlayer()
        }

        binding.speedTextview.setOnCheckedChangeListener { _, isChecked -> onAudioCheckedChanged(isChecked) }
        binding.button.setOnClickListener { onCloseClicked() }
        binding.appCompatImageButton.setOnClickListener { onRefreshClicked(it) }
    }

    private fun startPlayer() {
        // Releasing the earlier player first means a refresh never leaves two players bound to
        // pbBottom.
        releasePlayer()
        // startStreamPlayer can return null, so the delegate is attached through this?.
        player = Utility.startStreamPlayer(this, binding.pbBottom, channelUrl, true).apply {
            this?.setNodePlayerDelegate(object : NodePlayerDelegate {
                override fun onEventCallback(player: NodePlayer?, event: Int, msg: String?) {
                    // onPlayerEvent posts each view change through pbBottom, which runs it on the
                    // UI thread whatever thread calls this.
                    onPlayerEvent(player, event, msg)
                }
            })
        }
    }

    private fun onPlayerEvent(player: NodePlayer?, event: Int, msg: String?) {
        "Event: $event Message: $msg"
        // NodePlayer event codes
        when (event) {
            // 1101 and 1103 both show pbHud and 1102 hides it; any other code leaves it unchanged.
            1101 -> {
                binding.pbBottom.post { showProgressBar() }
            }

            1102 -> {
                binding.pbBottom.post { hideProgressBar() }
            }

            1103 -> {
                binding.pbBottom.post { showLoadingIndicator() }
            }
        }
    }

    private fun hideProgressBar() {
        binding.pbHud.visibility = View.GONE
    }

    private fun showProgressBar() {
        binding.pbHud.visibility = View.VISIBLE
    }

    private fun showLoadingIndicator() {
        binding.pbHud.visibility = View.VISIBLE
    }

    private fun onAudioCheckedChanged(isChecked: Boolean) {
        // The elvis return only adds an early exit when there is no player.
        player?.setAudioEnable(isChecked) ?: return
    }

    private fun onRefreshClicked(view: View) {
        // The stream restarts only while the button is visible, and the button then hides, so each
        // showing gives one restart.
        if (view.visibility == View.VISIBLE) {
            startPlayer()
            view.visibility = View.GONE
        }
    }

    private fun onCloseClicked() {
        // Releasing here nulls the field, so the release in onDestroy finds no player.
        releasePlayer()
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        sendPlaybackData()
        finish()
    }

    override fun onPause() {
        super.onPause()
        player?.stop()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so start is called on the player startPlayer
        // just made.
        player?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        sendPlaybackData()
        player?.release()
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    /**
     * Called from both onBackPressed and onDestroy with the values read from the intent in
     * onCreate.
     */
    private fun sendPlaybackData() = viewModel.stopVideoHistoryStreaming(
        vehicleId,
        imeiNo,
        cameraType,
        channelNumber
    )

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val params = binding.pbBottom.layoutParams as ConstraintLayout.LayoutParams
        // Portrait keeps the aspect ratio; landscape and undefined orientations fill the view.
        val mode = when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> NodePlayerView.UIViewContentMode.ScaleAspectFit
            else -> NodePlayerView.UIViewContentMode.ScaleToFill
        }
        binding.pbBottom.setUIViewContentMode(mode)
        // Setting the same params object again makes the view request a new layout.
        binding.pbBottom.layoutParams = params
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("History Playback Video Activity")
    }
}
