/*
 * Lists playback video clips with their duration and time range, and reports a tapped clip to the
 * OnVideoClickListener supplied at construction. setVideoUrls swaps in a new list and redraws
 * every row.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayPlaybackVideoItemBinding
import welratec.trakzee.models.PlaybackVideoListItem

class PlaybackVideoAdapter(
    private val context: Context,
    private val onVideoClickListener: OnVideoClickListener,
) : RecyclerView.Adapter<PlaybackVideoAdapter.ViewHolder>() {
    /**
     * Holds the caller's list object itself, as assigned by setVideoUrls.
     */
    private var videoUrls: ArrayList<PlaybackVideoListItem> = arrayListOf()

    fun setVideoUrls(urlList: ArrayList<PlaybackVideoListItem>) {
        videoUrls = urlList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Hides the divider under the last row only: with 3 items, only position 2 has none.
        viewHolder.binding.divider.visibility =
            if (position == videoUrls.size - 1) View.GONE else View.VISIBLE
        viewHolder.binding.label.text = videoUrls[position].duration
        viewHolder.binding.subLabel.text =
            videoUrls[position].fromDateTime + " - " + videoUrls[position].toDateTime

        // The handler keeps the position from this bind call and looks up videoUrls at that index
        // when tapped.
        viewHolder.binding.layout.setOnClickListener {
            onVideoClickListener.onVideoSelected(videoUrls[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayPlaybackVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = videoUrls.size

    class ViewHolder(val binding: LayPlaybackVideoItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the owner to receive the chosen clip.
     */
    interface OnVideoClickListener {
        fun onVideoSelected(liveVideoItem: PlaybackVideoListItem)
    }
}
