/*
 * Shows a list of video channels, one row each with the channel name and, when the item has a URL,
 * a VideoView that streams that URL and starts on its own. bindItem builds a single
 * MediaController the first time any row is bound and reuses it for every later row, then passes
 * the row's VideoView to setupVideoPlayer. setupVideoPlayer sets the path and the listeners that
 * show or hide the row's progress bar while the video loads. Taps on the title go to the
 * OnFullScreenItemClick callback with the item and its position.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import welratec.trakzee.databinding.LayDualcamapiVideoItemBinding
import welratec.trakzee.models.VideoListItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class DualCamApiVideoAdapter(
    private val mContext: Context,
    private val listener: OnFullScreenItemClick
) : BaseRecyclerAdapter<VideoListItem, LayDualcamapiVideoItemBinding>(LayDualcamapiVideoItemBinding::inflate) {

    private var prepared: Boolean = false
    private var mediaController: MediaController? = null

    init {
        setRecyclable(false)
    }

    override fun bindItem(binding: LayDualcamapiVideoItemBinding, item: VideoListItem, position: Int) {
        binding.textView.text = item.channelName

        // The controller is created only on the first bind, anchored to that row's VideoView, and
        // the same instance is given to every row after that.
        if (mediaController == null) {
            mediaController = MediaController(mContext).apply {
                setAnchorView(binding.videoView)
            }
        }

        binding.textView.text = item.channelName

        // An empty URL skips all player setup, so that row's video view and progress bar stay as
        // they were inflated.
        if (item.videoUrl.isNotEmpty()) {
            binding.videoView.setMediaController(mediaController)
            binding.videoView.requestFocus()
            setupVideoPlayer(binding.videoView, item.videoUrl, binding)
        }

        binding.title.setOnClickListener {
            listener.onItemClick(item, position)
        }
    }

    /**
     * A null view returns at once. Any exception thrown during setup is printed and not rethrown,
     * so that row gets no playback and shows no error.
     */
    private fun setupVideoPlayer(videoPlayer: VideoView?, videoUrl: String, binding: LayDualcamapiVideoItemBinding) {
        if (null == videoPlayer) return
        try {
            videoPlayer.setVideoPath(videoUrl)
            videoPlayer.setMediaController(mediaController)
            // Playback starts as soon as the media is prepared, with no user action, and the
            // progress bar is hidden at the same moment.
            videoPlayer.setOnPreparedListener { player ->
                player.start()
                binding.progressBar.visibility = View.GONE
                prepared = true
            }
            // Returning true marks the event as handled. Rendering start and buffering end hide
            // the bar, buffering start shows it again, and every other code returns false.
            videoPlayer.setOnInfoListener { _, what, _ ->
                when (what) {
                    MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                        binding.progressBar.visibility = View.GONE
                        return@setOnInfoListener true
                    }

                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        binding.progressBar.visibility = View.VISIBLE
                        return@setOnInfoListener true
                    }

                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        binding.progressBar.visibility = View.GONE
                        return@setOnInfoListener true
                    }

                    else -> return@setOnInfoListener false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The screen that owns the list implements this to get title taps.
     */
    interface OnFullScreenItemClick {
        fun onItemClick(item: VideoListItem, position: Int)
    }
}
