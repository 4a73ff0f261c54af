/*
 * Shows live video streams, one NodePlayer per row. setSelectedItems keeps only the selected
 * entries and discards the old players. Rows then each create and record a player as they bind,
 * until there is one player per item. startAll, stopAll and releaseAll act on every recorded
 * player, and a tap on a row's overlay stops them all before the listener hears of the row.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayPlayerItemBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.VideoData

class LiveVideoAdapter(private val context: Context, private val onFullScreenClickListener: OnFullScreenListener) :
    RecyclerView.Adapter<LiveVideoAdapter.ViewHolder>() {
    /**
     * Players are kept in the order their rows first bound.
     */
    private var players: ArrayList<NodePlayer> = arrayListOf()
    private var isFullScreen = false
    private var videoItems: ArrayList<VideoData> = arrayListOf()

    /**
     * Changes the list passed in: unselected entries are removed from it, and that same list
     * object becomes the adapter's data.
     */
    fun setSelectedItems(arrayList: ArrayList<VideoData>) {
        videoItems.clear()
        // Release must come before clear, or the old players could no longer be reached to release
        // them.
        releaseAll()
        players.clear()

        // Walking from the end keeps removeAt from shifting entries not yet checked; for [A
        // selected, B, C selected] it removes B and keeps A and C.
        for (i in arrayList.size - 1 downTo 0) {
            if (!arrayList[i].isSelected) {
                arrayList.removeAt(i)
            }
        }
        videoItems = arrayList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val holder = viewHolder
        holder.playerView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleToFill)
        if (isFullScreen) {
            val layoutParams = holder.playerView.layoutParams as ConstraintLayout.LayoutParams
            val margin = context.resources.getDimension(R.dimen.player_full_screen_margin).toInt()
            layoutParams.setMargins(margin, margin, margin, margin)
            holder.playerView.layoutParams = layoutParams
        } else {
            val layoutParams = holder.playerView.layoutParams as ConstraintLayout.LayoutParams
            val margin = context.resources.getDimension(R.dimen.player_item_margin).toInt()

            // Only the first row gets a top margin, so the rows below it are separated by one
            // margin, the bottom margin of the row above.
            if (position != 0)
                layoutParams.setMargins(margin, 0, margin, margin)
            else
                layoutParams.setMargins(margin, margin, margin, margin)

            holder.playerView.layoutParams = layoutParams
        }
        // The position is captured at bind time, and every player stops before the listener is
        // told.
        holder.fullScreenView.setOnClickListener {
            stopAll()
            val videoData: VideoData = videoItems[position]
            onFullScreenClickListener.onFullScreenClick(position, videoData)
        }

        // Once there is one player per item, rebinding a recycled row attaches no further player.
        if (players.size != itemCount) {
            attachPlayer(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayPlayerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    private fun attachPlayer(holder: ViewHolder) {
        // bindingAdapterPosition is -1 while the holder has no adapter position, so no player is
        // made then.
        if (holder.bindingAdapterPosition >= 0) {
            val streamUrl = videoItems[holder.bindingAdapterPosition].videoUrl
            val nodePlayer = Utility.createNodePlayer(context, holder.playerView, streamUrl, false)

            if (players.size != itemCount) {
                players.add(nodePlayer)
            }
            // The delegate only toggles the progress bar: events 1101 and 1103 show it, and 1102
            // hides it and sets scale-to-fill again.
            nodePlayer.setNodePlayerDelegate { _, event, msg ->
                "Event: $event Message: $msg"
                when (event) {
                    1101 -> {
                        // Visibility changes are posted to the view so that they run on the UI
                        // thread.
                        holder.playerView.post {
                            holder.progressBar.visibility = View.VISIBLE
                        }
                    }
                    1102 -> {
                        holder.playerView.post {
                            holder.progressBar.visibility = View.GONE
                        }
                        holder.playerView.setUIViewContentMode(NodePlayerView.UIViewContentMode.ScaleToFill)
                    }
                    1103 -> {
                        holder.playerView.post {
                            holder.progressBar.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = videoItems.size

    class ViewHolder(binding: LayPlayerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val playerView: NodePlayerView = binding.player
        val progressBar: ProgressBar = binding.progress
        val fullScreenView: View = binding.overlay
    }

    interface OnFullScreenListener {
        fun onFullScreenClick(position: Int, videoData: VideoData)
    }

    fun releaseAll() {
        for (player in players) {
            player.release()
        }
    }

    fun startAll() {
        for (player in players) {
            player.start()
        }
    }

    fun stopAll() {
        for (player in players) {
            player.stop()
        }
    }
}
