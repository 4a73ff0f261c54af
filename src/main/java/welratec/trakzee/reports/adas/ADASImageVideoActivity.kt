/*
 * Shows one ADAS event as either a still image or a streamed video, chosen by the "imageVideoType"
 * intent extra, with the event's vehicle number as title and the driver name as subtitle. The
 * image path loads through loadImageInto with a progress bar, while the video path builds a player
 * through Utility.startStreamPlayer and reacts to its delegate events. The nullable player is the
 * shared state: the play button, the delegate and the lifecycle callbacks all branch on whether it
 * exists, and a null player is rebuilt on the next button tap.
 */
package welratec.trakzee.reports.adas

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import cn.nodemedia.NodePlayer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityAdasimageVideoBinding
import welratec.trakzee.extension.loadImageInto
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class ADASImageVideoActivity : BaseActivity<ActivityAdasimageVideoBinding>(ActivityAdasimageVideoBinding::inflate) {

    private lateinit var item: ADASDetailModel.AdasEventDetail
    private var driverName: String = ""
    /**
     * Null until playVideo succeeds, and set back to null when the delegate tears the player down,
     * so a later button tap creates a new one.
     */
    private var player: NodePlayer? = null
    /**
     * How long a revealed play button stays on screen before it is hidden again.
     */
    private val hideDelayMillis = 3000L

    private fun initView() {
        setupToolbar()
        enableHomeButton()
        if (intent != null) {
            // Both branches end in !!, so the intent must carry an AdasEventDetail under
            // "adasDetailData"; if it is missing or of another type, a NullPointerException is
            // thrown during onCreate.
            item = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("adasDetailData", ADASDetailModel.AdasEventDetail::class.java)!!
            } else {
                (intent.getSerializableExtra("adasDetailData") as? ADASDetailModel.AdasEventDetail)!!
            }
            driverName = intent.getStringExtra("driverName") ?: ""
            // Any value other than "image", including a missing extra, selects the video panel.
            if (intent.getStringExtra("imageVideoType") == "image") {
                binding.imageBinding.root.visibility = View.VISIBLE
                binding.videoBinding.root.visibility = View.GONE
                showImage(item.imagePath)
            } else {
                binding.imageBinding.root.visibility = View.GONE
                binding.videoBinding.root.visibility = View.VISIBLE
                playVideo(item.videoPath)
            }
            setActionBarTitle(item.vehicleNumber)
            setSubtitle(driverName)
            utility.setStatusBarColor2(this, R.color.status_bar_color)
            setHomeAsUpIndicator(R.drawable.ic_back)
            setSubtitleColor(Color.parseColor("#4986F7"))
        }
        // With a live player the button toggles pause and start; with no player, because it was
        // never created offline or was released by the delegate, it starts a fresh stream.
        binding.videoBinding.button.setOnClickListener {
            if (player != null) {
                if (player!!.isPlaying) {
                    updatePlayIcon(false)
                    player?.pause()
                    binding.videoBinding.button.visibility = View.VISIBLE
                } else {
                    player?.start()
                    updatePlayIcon(true)
                }
            } else {
                // The progress bar is shown only when online, because offline playVideo opens
                // network settings instead of loading.
                if (isNetworkAvailable()) binding.videoBinding.progressBar.visibility = View.VISIBLE
                playVideo(item.videoPath)
                updatePlayIcon(true)
            }
        }

        // Taps are ignored while buffering; otherwise a tap hides a visible button, or shows a
        // hidden one and hides it again after hideDelayMillis, so a tap at 0 ms hides it at 3000
        // ms.
        binding.videoBinding.playerView.setOnClickListener {
            if (binding.videoBinding.progressBar.visibility == View.GONE) {
                if (binding.videoBinding.button.visibility == View.VISIBLE) {
                    binding.videoBinding.button.visibility = View.GONE
                } else {
                    binding.videoBinding.button.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.videoBinding.button.visibility = View.GONE
                    }, hideDelayMillis)
                }
            }
        }
    }

    private fun showImage(imageFilePath: String) {
        if (isNetworkAvailable()) {
            binding.imageBinding.progressBar.visibility = View.VISIBLE
            binding.imageBinding.imageView.loadImageInto(
                imageFilePath,
                object : RequestListener<Bitmap> {
                    // Both callbacks return false, so Glide still passes the bitmap or the error
                    // on to the target; their only added work is hiding the progress bar and, on
                    // failure, a toast.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageBinding.progressBar.visibility = View.GONE
                        showShortToast(getString(R.string.image_load_failed))
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imageBinding.progressBar.visibility = View.GONE
                        return false
                    }
                }
            )
        } else {
            // Offline, no load is attempted and the progress bar is never shown.
            openNetworkSettings()
        }
    }

    private fun playVideo(videoFilePath: String) {
        if (isNetworkAvailable()) {
            binding.videoBinding.button.visibility = View.GONE
            // The player is assigned before the delegate is attached, so delegate callbacks can
            // reach it through the field.
            player = Utility.startStreamPlayer(this, binding.videoBinding.playerView, videoFilePath, true)
            // Player callbacks arrive off the UI thread, so view updates are posted
            player?.setNodePlayerDelegate { nodePlayer: NodePlayer, event: Int, msg: String? ->
                when (event) {
                    // Shows the loading indicator and hides the play button.
                    1101 -> {
                        binding.videoBinding.playerView.post {
                            binding.videoBinding.button.visibility = View.GONE
                            binding.videoBinding.progressBar.visibility = View.VISIBLE
                        }
                    }
                    // Hides the loading indicator once this event arrives.
                    1102 -> {
                        binding.videoBinding.playerView.post {
                            binding.videoBinding.progressBar.visibility = View.GONE
                        }
                    }
                    1103 -> {
                        // The check runs on the callback thread; inside the posted block the field
                        // is read again through ?. because it may already be null by then.
                        if (player?.isPlaying == true) {
                            binding.videoBinding.playerView.post {
                                player?.stop()
                                player?.release()
                                // Clearing the reference makes the next button tap rebuild the
                                // stream through playVideo.
                                player = null
                                binding.videoBinding.button.visibility = View.VISIBLE
                                updatePlayIcon(false)
                            }
                        }
                    }

                    else -> {}
                }
            }
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Shows the pause icon while playing and the play icon while paused.
     */
    private fun updatePlayIcon(isPlay: Boolean) {
        binding.videoBinding.button.setImageResource(if (isPlay) R.drawable.ic_pause else R.drawable.ic_play)
    }

    override fun getDefaultActionItem() = UserActionItem("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player only if one exists; an image-only screen never creates one.
        if (player != null) {
            player?.release()
        }
    }

    /**
     * Pauses the stream and shows the play button, unless the loading indicator is visible, so
     * that the button is not drawn over it.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            updatePlayIcon(false)
            player?.pause()
            if (binding.videoBinding.progressBar.visibility != View.VISIBLE)
                binding.videoBinding.button.visibility = View.VISIBLE
        }
    }

    /**
     * Restarts only a player that exists and is paused, then shows the button briefly and hides it
     * after hideDelayMillis.
     */
    override fun onResume() {
        super.onResume()
        if (player != null) {
            if (!player!!.isPlaying) {
                updatePlayIcon(true)
                player?.start()
                if (binding.videoBinding.progressBar.visibility != View.VISIBLE) {
                    binding.videoBinding.button.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.videoBinding.button.visibility = View.GONE
                    }, hideDelayMillis)
                }
            }
        }
    }
}
