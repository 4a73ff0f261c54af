/*
 * Shows a checkable list of video channels headed by an "All" row, and reports which channel
 * numbers are ticked. setVideoList must run before any binding. It splits the rows into videoList,
 * which is displayed, and channelList, which holds only the real channels and shares the same
 * VideoData objects. Because the objects are shared, ticks made through videoList show up in
 * getSelectedChannels. A tap flips isSelected on those shared objects, keeps the "All" row in
 * step, then redraws every row.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.detail.widget.CustomCheckBox
import com.welratec.report.detail.widget.CustomTextView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayChannelListItemBinding
import welratec.trakzee.models.VideoData

class LiveVideoChannelListAdapter(private val context: Context) :
    RecyclerView.Adapter<LiveVideoChannelListAdapter.ViewHolder>() {
    private var videoList = ArrayList<VideoData>()
    private var channelList = ArrayList<VideoData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setVideoList(urlList: ArrayList<VideoData>) {
        this.videoList = urlList
        // A first row whose title matches the "All" string, ignoring case, marks a list that is
        // already prepared, so that row is left out of channelList and no second one is added.
        val hasAllRow = urlList.isNotEmpty() &&
            urlList[0].channelTitle.equals(context.getString(R.string.all), true)
        channelList.clear()
        channelList.addAll(if (hasAllRow) urlList.subList(1, urlList.size) else urlList)
        // Prepend an "All" entry that toggles every channel at once
        if (!hasAllRow) {
            val videoData = VideoData()
            videoData.videoUrl = ""
            videoData.channelTitle = context.getString(R.string.all)
            // The "All" row is ticked only when every channel is ticked: with 3 channels and 3
            // ticked, 3 == 3 gives true. An empty channel list gives 0 == 0, also true.
            videoData.isSelected = getSelectedChannels().first.size == channelList.size
            // The row goes into the caller's list object itself, so passing that same list again
            // finds hasAllRow true.
            videoList.add(0, videoData)
        }
        notifyDataSetChanged()
    }

    /**
     * first holds the channelNumber of each ticked real channel, never the "All" row; second is a
     * shallow copy of the displayed rows, "All" included.
     */
    fun getSelectedChannels(): Pair<ArrayList<Any>, ArrayList<VideoData>> {
        val list = ArrayList<Any>()
        val list1 = ArrayList<VideoData>()
        list1.addAll(videoList)
        for (channel in channelList) {
            if (channel.isSelected) list.add(channel.channelNumber)
        }
        return Pair(list, list1)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.divider.visibility = if (position == videoList.size - 1) View.GONE else View.VISIBLE
        holder.titleView.text = videoList[position].channelTitle
        holder.checkBox.isChecked = videoList[position].isSelected
        holder.selectionView.setOnClickListener {
            // The "All" row is recognised by its shown title, not its position, and toggling it
            // copies the new state onto every row, itself included.
            if (holder.titleView.text.toString().equals(context.resources.getString(R.string.all), true)) {
                holder.checkBox.isChecked = !holder.checkBox.isChecked
                for (data: VideoData in videoList) {
                    data.isSelected = holder.checkBox.isChecked
                }
            } else {
                holder.checkBox.isChecked = !holder.checkBox.isChecked
                videoList[position].isSelected = holder.checkBox.isChecked
                // Index 0 is the "All" row after setVideoList, and it is recomputed from the real
                // channels only.
                videoList[0].isSelected = getSelectedChannels().first.size == channelList.size
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayChannelListItemBinding =
            LayChannelListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = videoList.size

    class ViewHolder(binding: LayChannelListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: CustomTextView = binding.nameText
        val checkBox: CustomCheckBox = binding.checkBox
        val selectionView: View = binding.dividerTop
        val divider: View = binding.dividerBottom
    }
}
