package welratec.trakzee.main.livecamera

import android.media.MediaPlayer
import android.os.Bundle
import android.widget.MediaController
import androidx.core.view.isVisible
import welratec.trakzee.databinding.ActivityVideoPlayerBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class VideoPlayerActivity :
    BaseActivity<ActivityVideoPlayerBinding>(ActivityVideoPlayerBinding::inflate) {
    private var videoPath = ""
    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Video Player")

    private var savedPosition = 0
    private var isVideoUrl = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without extras, no path is set and only the back button gets wired.
        intent?.extras?.let {
            videoPath = it.getString("videoUrl", "")
            isVideoUrl = it.getBoolean("is_video_url", true)
            // The loading indicator is only for video URLs; other sources show the audio label
            // instead.
            binding.loadingNodePlayer.isVisible = isVideoUrl
            binding.tvAudio.isVisible = !isVideoUrl
            val mediaController = MediaController(this)
            mediaController.setAnchorView(binding.videoView)
            binding.videoView.setMediaController(mediaController)
            binding.videoView.setVideoPath(videoPath)
            binding.videoView.requestFocus()
            binding.videoView.setOnInfoListener { _, what, _ ->
                when (what) {
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        if (isVideoUrl)
                            binding.loadingNodePlayer.isVisible = true
                        else
                            binding.loadingNodePlayer.isVisible = false
                        return@setOnInfoListener true
                    }
                    MediaPlayer.MEDIA_INFO_BUFFERING_END,
                    MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                        binding.loadingNodePlayer.isVisible = false
                        return@setOnInfoListener true
                    }
                }
                // Other info codes return false, so they are reported as not handled here.
                return@setOnInfoListener false
            }

            binding.videoView.start()
        }
        binding.imageButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Capture the position before pausing so onResume can seek back to it after the activity
        // returns.
        savedPosition = binding.videoView.currentPosition
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, when savedPosition is still 0, so the first
        // start begins from the beginning.
        binding.videoView.seekTo(savedPosition)
        binding.videoView.start()
    }


}
