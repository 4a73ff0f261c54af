/*
 * Lists video channels by title, hides the divider under the last row, and reports a tapped
 * channel to the listener together with its number as a two-digit string. setItems replaces the
 * whole list and redraws every row.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.trakzee.databinding.LayPlaybackChannelListItemBinding
import welratec.trakzee.models.VideoData

class VideoChannelListAdapter(
    private val context: Context,
    private val listener: OnChannelClickListener,
) : RecyclerView.Adapter<VideoChannelListAdapter.ViewHolder>() {

    interface OnChannelClickListener {
        fun onChannelSelected(liveVideoItem: VideoData, channelNum: String)
    }

    private var items = ArrayList<VideoData>()
    fun setItems(urlList: ArrayList<VideoData>) {
        items = urlList
        notifyDataSetChanged()
    }

    class ViewHolder(
        val binding: LayPlaybackChannelListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Only the last row hides its divider. Rows are recycled, so the else branch is needed to
        // show the divider again when a view is reused.
        if(position == items.size-1){
            viewHolder.binding.divider.visibility = View.GONE
        } else {
            viewHolder.binding.divider.visibility = View.VISIBLE
        }
        viewHolder.binding.channelName.text = items[position].channelTitle
        viewHolder.binding.channelName.setOnClickListener {
            // The number is converted to Int and zero-padded with English digits, so 3 gives "03"
            // and 12 gives "12". The position used is the one captured at bind time.
            listener.onChannelSelected(items[position], String.format(Locale.ENGLISH,"%02d",items[position].channelNumber.toInt()))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoChannelListAdapter.ViewHolder {
        val view = LayPlaybackChannelListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

}
